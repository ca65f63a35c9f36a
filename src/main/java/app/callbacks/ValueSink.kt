package app.callbacks

/** Takes one value; app.editor.ui.DisposableRunner passes it the value it captured. */
interface ValueSink {
    fun accept(value: Any?)
}

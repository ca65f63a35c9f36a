/*
 * Runs one fixed action, chosen by the action code, on an untyped argument and returns Unit; a
 * non-null argument of the wrong type throws ClassCastException.
 */
package app.editor.slider

internal class MultiActionFunction(private val action: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Code 1, negative codes and codes above 4 all reach the else branch, which deletes every
        // row of cached_templates.
        when (action) {
            0 -> { val p = p1 as androidx.compose.ui.graphics.GraphicsLayerScope; p.compositingStrategy = androidx.compose.ui.graphics.CompositingStrategy.Offscreen; return kotlin.Unit }
            2 -> { val p = p1 as kotlinx.serialization.json.JsonBuilder; p.encodeDefaults = true
                p.ignoreUnknownKeys = true
                p.isLenient = true
                p.allowSpecialFloatingPointValues = true
                p.useArrayPolymorphism = false; return kotlin.Unit }
            // Code 3 only checks that the argument is a non-null String.
            3 -> { val p = p1 as String; return kotlin.Unit }
            4 -> { val p = p1 as kotlinx.serialization.json.JsonBuilder; p.ignoreUnknownKeys = true
                p.isLenient = true; return kotlin.Unit }
            else -> { val p = p1 as androidx.sqlite.SQLiteConnection; p.prepare("DELETE FROM cached_templates").use { it.step() }; return kotlin.Unit }
        }
    }
}

package app.compose.state

import androidx.compose.runtime.MutableFloatState

// SlidersSheet's text size and border radius sliders (the kind is 1 at both calls): each keeps its
// value in the slider's range, stores it and hands the stored value on with false, as
// AlphaUpdater and SizeUpdater do for theirs.

class TextSizeUpdater(val kind: Int, val callback: (Float, Boolean) -> Unit, val state: MutableFloatState) : (Float) -> Unit {
    override fun invoke(value: Float) {
        state.floatValue = value.coerceIn(8f, 150f)
        callback(state.floatValue, false)
    }
}

class RadiusUpdater(val kind: Int, val callback: (Float, Boolean) -> Unit, val state: MutableFloatState) : (Float) -> Unit {
    override fun invoke(value: Float) {
        state.floatValue = value.coerceIn(0f, 50f)
        callback(state.floatValue, false)
    }
}

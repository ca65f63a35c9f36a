/*
 * Connects the slider's touch input to its shared state. One suspending handler runs drag
 * detection over the pointer scope and supplies a start callback, an end callback and a per-move
 * callback. All three callbacks get the same start and end value states. The start and move
 * callbacks also get the same two dragging flags, so a value one of them writes is what the other
 * reads on later events.
 */
package app.editor.slider

/**
 * Keeps only references to state and callbacks owned by the caller and holds no state of its own.
 */
class SliderPointerHandler3(
    private val trackPadding: Float,

    private val totalDuration: Double,
    private val startState: androidx.compose.runtime.MutableDoubleState,

    private val endState: androidx.compose.runtime.MutableDoubleState,
    private val isStartDragging: androidx.compose.runtime.MutableState<Boolean>,

    private val isEndDragging: androidx.compose.runtime.MutableState<Boolean>,
    private val onValueChange: (Boolean, Double, Double) -> Unit,
    private val onMillisChange: (Int, Int) -> Unit

) : androidx.compose.ui.input.pointer.PointerInputEventHandler {
     override suspend fun androidx.compose.ui.input.pointer.PointerInputScope.invoke() {
        // Drag start, drag end and drag handlers; the cancel handler keeps its default
        app.compose.DefaultFloat.detectDragGestures(
             this,
            app.editor.slider.TouchHitCheckerThird(
                this,
                trackPadding = trackPadding,
                totalDuration = totalDuration,
                startOffsetState = startState,
                endOffsetState = endState,
                isStartDraggingState = isStartDragging,
                isEndDraggingState = isEndDragging
            ),
            app.editor.slider.ReportPairActionThird(
                 onValueChange,
                startState,

                endState
            ),
            onDrag = app.editor.slider.RangeSliderDragHandler(
                 this,
                trackPadding = trackPadding,
                totalDuration = totalDuration,
                onMillisChange = onMillisChange,
                onValueChange = onValueChange,
                isStartDraggingState = isStartDragging,
                startOffsetState = startState,
                endOffsetState = endState,
                isEndDraggingState = isEndDragging
            )
        )
    }
}

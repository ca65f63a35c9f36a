package app.talnedor.ui

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.FloatState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** Pointer input handler that feeds transform gestures to a [TransformGestureHandler]. */
class DragHandler(
    private val onDrag: (Float, Float, Float) -> Unit,
    private val xState: FloatState,
    private val yState: FloatState,
    private val zState: FloatState
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // A new gesture handler is made each time this pointer-input block restarts. It receives
        // the callback and the three float states.
        val gestureHandler = TransformGestureHandler(onDrag, xState, yState, zState)

        detectTransformGestures(onGesture = gestureHandler)
    }
}

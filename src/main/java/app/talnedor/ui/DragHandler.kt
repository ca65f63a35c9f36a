/*
 * Runs Compose transform-gesture detection on a pointer input scope and routes each pan, zoom and
 * rotation event to a TransformGestureHandler built over the shared callback and three float
 * states.
 */
package app.talnedor.ui

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/** Pointer input handler that feeds transform gestures to a [TransformGestureHandler]. */
class DragHandler(
    private val onDrag: (Float, Float, Float) -> Unit,
    private val xState: MutableFloatState,
    private val yState: MutableFloatState,
    private val zState: MutableFloatState
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) = with(scope) {
        // A fresh handler is built every time the pointer input block starts or restarts.
        val gestureHandler = TransformGestureHandler(onDrag, xState, yState, zState)

        @Suppress("UNCHECKED_CAST")
        detectTransformGestures(onGesture = gestureHandler as (Offset, Offset, Float, Float) -> Unit)
    }
}

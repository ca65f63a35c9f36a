/*
 * Runs the pinch, rotate and drag loop for a selected text layer, writing each frame into shared
 * Compose state. Pressed events become zoom, pan and rotation deltas, and thresholds drop the
 * small ones. The results are compared with a snapshot taken before the frame, and onTransform and
 * onLayerUpdate are called only if something moved, with the size from positionProvider.
 */
package app.animation

import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import editor.models.TextLayer

/**
 * Handles all gesture input (pinch, rotation, drag) for a text layer.
 * Listeners are notified only when a value actually changed.
 */
internal class TextGestureHandler(
    private val textLayer: TextLayer,
    private val onScaleChange: (scale: Float) -> Unit,
    private val positionProvider: () -> IntSize,
    private val onTransform: (Offset, Size) -> Unit,
    private val onLayerUpdate: (TextLayer, Size) -> Unit,
    private val containerSize: IntSize,
    private val offsetState: MutableState<Offset>,
    private val rotationState: MutableFloatState,
    private val fontSizeState: MutableFloatState,
    private val widthState: MutableFloatState
) : suspend (PointerInputScope) -> Unit {


    override suspend fun invoke(scope: PointerInputScope): Unit = with(scope) {
        // An unselected layer gets no gesture handling, and the coroutine ends at once.
        if (!textLayer.isSelected) return

        awaitPointerEventScope {
            val minScale = 8f

            // Loops until the pointerInput coroutine is cancelled, which happens when its key
            // changes or the modifier leaves composition.
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Main)
                if (event.changes.any { it.pressed }) {
                    // All changes are consumed so other pointer handlers on the same pass do not
                    // also act on this gesture.
                    event.changes.forEach { it.consume() }

                    val zoomChange = event.calculateZoom()
                    val panChange = event.calculatePan()
                    val rotationChange = event.calculateRotation()

                    // 1. Snapshot: state BEFORE transformation
                    val lastOffset = offsetState.value
                    val lastRotation = rotationState.floatValue
                    val lastFontSize = fontSizeState.floatValue
                    val lastWidth = widthState.floatValue

                    // 2. Apply transformations with internal thresholds
                    if (kotlin.math.abs(zoomChange - 1f) > 0.01f) {
                        val newWidth = widthState.floatValue * zoomChange
                        widthState.floatValue = newWidth

                        // Font size is floored at minScale, while the width just above has no
                        // floor.
                        val newFontSize = (fontSizeState.floatValue * zoomChange).let { if (it < minScale) minScale else it }
                        // Font changes under 0.5 are skipped: from 20 with zoom 1.02 the result
                        // 20.4 is ignored, while with zoom 1.05 the result 21 is applied.
                        if (kotlin.math.abs(newFontSize - fontSizeState.floatValue) >= 0.5f) {
                            fontSizeState.floatValue = newFontSize
                            onScaleChange(newFontSize)
                        }
                    }
                    if (kotlin.math.abs(rotationChange) > 0.5f) {
                        // Kotlin's % keeps the sign of the left side, so 359 plus 2 gives 1 and
                        // -359 minus 2 gives -1.
                        rotationState.floatValue = (rotationState.floatValue + rotationChange) % 360f
                    }
                    // Pans of one pixel or less are dropped.
                    if (panChange.getDistance() > 1f) {
                        offsetState.value = offsetState.value + panChange
                    }

                    // 3. Check if anything actually changed during this frame
                    val hasChanged = offsetState.value != lastOffset ||
                            rotationState.floatValue != lastRotation ||
                            fontSizeState.floatValue != lastFontSize ||
                            widthState.floatValue != lastWidth

                    // Listeners are called only when a threshold above let a value through.
                    if (hasChanged) {
                        val sizePair = positionProvider()

                        val width = (sizePair.width).toFloat()
                        val height = (sizePair.height).toFloat()

                        val transformation = offsetState.value

                        onTransform(
                            transformation,
                            Size(width, height)
                        )

                        // Position is stored as a fraction of the container, so x 540 in a 1080
                        // wide container becomes 0.5. Rotation is truncated to whole degrees, and
                        // scale takes the width state.
                        val updatedLayer = textLayer.copy(
                            fontSize = fontSizeState.floatValue,
                            rotation = rotationState.floatValue.toInt(),
                            scale = widthState.floatValue,
                            positionX = offsetState.value.x / containerSize.width,
                            positionY = offsetState.value.y / containerSize.height,
                            width = width,
                            height = height
                        )
                        // 4. Notify the listener of the updated layer
                        onLayerUpdate(
                            updatedLayer,
                            Size(width, height)
                        )
                    }
                }
            }
        }
    }
}

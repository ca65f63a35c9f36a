/*
 * Turns touch gestures on a selected sticker into scale, rotation and pan changes. Each event with
 * a pressed pointer is consumed and split into zoom, pan and rotation deltas, which update the
 * three shared state holders once they pass small thresholds. When any state changed, a copy of
 * the sticker with the new values and a container-relative position goes to onStickerChange.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import kotlin.math.abs
import editor.models.StickerLayer

internal class StickerGestureHandler(
    private val sticker: StickerLayer,
    private val onStickerChange: (StickerLayer) -> Unit,
    private val containerSize: IntSize,
    private val panOffsetState: MutableState<Offset>,
    private val rotationState: MutableFloatState,
    private val scaleState: MutableFloatState,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope): Unit = with(scope) {
        // Selection is checked once when the block starts, so an unselected sticker gets no
        // gesture handling at all.
        if (!sticker.isSelected) return@with

        awaitPointerEventScope {
            while (true) {
                val event: PointerEvent = awaitPointerEvent(PointerEventPass.Main)
                if (event.changes.any { it.pressed }) {
                    event.changes.forEach { it.consume() }

                    val zoomChange = event.calculateZoom()
                    val panChange   = event.calculatePan()
                    val rotChange   = event.calculateRotation()

                    val beforePan  = panOffsetState.value
                    val beforeRot  = rotationState.floatValue
                    // Values from before this event let the check below tell whether any threshold
                    // was actually passed.
                    val beforeScale= scaleState.floatValue

                    // Zoom
                    if (abs(zoomChange - 1f) > 0.01f) {
                        // Zoom factors within 0.01 of 1 are ignored; scale 2 with zoom 1.2 becomes
                        // 2.4.
                        scaleState.floatValue = (scaleState.floatValue * zoomChange)
                    }
                    // Rotation
                    if (abs(rotChange) > 0.5f) {
                        // The remainder keeps the magnitude below 360: 350 plus 20 gives 10, but
                        // negative sums stay negative, so -10 remains -10.
                        rotationState.floatValue = (rotationState.floatValue + rotChange) % 360f
                    }
                    // Pan
                    if (panChange.getDistance() > 1f) {
                        // Pans of 1 pixel or less are dropped.
                        panOffsetState.value += panChange
                    }

                    // Only push back to parent if something really moved.
                    if (panOffsetState.value != beforePan || 
                        rotationState.floatValue != beforeRot || 
                        scaleState.floatValue != beforeScale) {
                        // Position is stored as a fraction of the container: offset x 540 in a
                        // 1080-wide container gives posX 0.5, and a zero width or height gives a
                        // non-finite value.
                        val updatedSticker = sticker.copy(
                            scale    = scaleState.floatValue,
                            rotation = rotationState.floatValue,
                            posX     = panOffsetState.value.x / containerSize.width,
                            posY     = panOffsetState.value.y / containerSize.height
                        )
                        onStickerChange(updatedSticker)
                    }
                }
            }
        }
    }
}

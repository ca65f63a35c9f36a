/*
 * Builds the pointer-input modifier for a sticker. It keeps the sticker's position, rotation and
 * scale in remembered state and hands that state to a StickerGestureHandler along with the change
 * callback.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntSize
import editor.models.StickerLayer

internal class StickerPointerModifier(
    private val sticker: StickerLayer,
    private val size: IntSize,
    private val onTransformChange: (StickerLayer) -> Unit,
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val size = size;
        val sticker = sticker
        // A change of source or selection resets all three states from the sticker's stored
        // values. Position also resets when the container size changes.
        val key = sticker.sourceUrl to sticker.isSelected

        val positionState = remember(key, size) {
            // Position is kept in pixels, with a missing coordinate as the container's centre.
            val startX = (sticker.posX ?: 0.5f) * size.width
            val startY = (sticker.posY ?: 0.5f) * size.height
            mutableStateOf(Offset(startX, startY))
        }

        val rotationState = remember(key) { mutableFloatStateOf(sticker.rotation) }
        val scaleState = remember(key) { mutableFloatStateOf(sticker.scale) }

        // The handler is built again whenever the sticker, any of the three states, the callback
        // or the size changes.
        var pointerHandler = remember(
            sticker, positionState, rotationState,
            scaleState, onTransformChange, size
        ) {
            StickerGestureHandler(
                sticker = sticker,
                onStickerChange = onTransformChange,
                containerSize = size,
                panOffsetState = positionState,
                rotationState = rotationState,
                scaleState = scaleState
            )
        }
        return modifier.pointerInput(key, pointerHandler)
    }
}

/*
 * Computes an IntOffset that centres a box of the player's current size on a layer's relative
 * position within the canvas.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import editor.models.StickerLayer
import kotlin.math.roundToInt

class LayerOffsetFunction(
    private val viewModel: StickerLayer,
    private val canvasSize: IntSize,
    private val playerSize: MutableState<Size>
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // A missing position falls back to the canvas centre.
        val posX = viewModel.posX ?: 0.5f
        val canvasWidth = canvasSize.width
        val boxWidth = playerSize.value.width
        // Example: posX 0.5, canvas width 1080 and box width 200 give 540 - 100 = 440 px. The y
        // offset below follows the same rule.
        val xPx = (posX * canvasWidth - boxWidth / 2f).roundToInt()

        val posY = viewModel.posY ?: 0.5f
        val canvasHeight = canvasSize.height
        val boxHeight = playerSize.value.height
        val yPx = (posY * canvasHeight - boxHeight / 2f).roundToInt()

        return IntOffset(xPx, yPx)
    }
}

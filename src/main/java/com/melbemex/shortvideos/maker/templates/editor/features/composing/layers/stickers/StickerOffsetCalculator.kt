/*
 * Turns a sticker's relative position into a pixel offset that puts the centre of its measured
 * bounds on that point. A missing coordinate counts as the container's centre.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import editor.models.StickerLayer
import kotlin.jvm.functions.Function1
import kotlin.math.roundToInt

internal class StickerOffsetCalculator(
    private val sticker: StickerLayer,
    private val size: IntSize,
    private val boundsState: MutableState<Size>
) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset {
        // Centers the sticker bounds on its relative position inside the container
        val centeredX = ((sticker.posX
            ?: 0.5f) * size.width - boundsState.value.width / 2.0f).roundToInt()
        // Example: height 1000, posY 0.3 and bounds height 200 give 300 - 100 = 200.
        val centeredY = ((sticker.posY
            ?: 0.5f) * size.height - boundsState.value.height / 2.0f).roundToInt()
        return IntOffset(centeredX, centeredY)
    }
}

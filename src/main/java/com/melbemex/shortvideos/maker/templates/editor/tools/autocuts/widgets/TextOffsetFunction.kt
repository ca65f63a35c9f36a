/*
 * Turns a text layer's fractional position into a pixel IntOffset within a box whose width and
 * height are packed into one Long. It ignores its Density argument.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import editor.models.TextLayer

class TextOffsetFunction(
    private val textOverlay: TextLayer,
    private val packedSize: Long
) : (Density) -> IntOffset {

    override fun invoke(density: Density): IntOffset {
        val overlay = textOverlay
        val xFactor = overlay.positionX ?: 0.0f
        val offsetX = (xFactor * (packedSize shr 32).toInt()).roundToInt()
        val yFactor = overlay.positionY ?: 0.0f
        // For example, positionY 0.25 with height 1920 gives 480, and a null factor gives 0.
        val offsetY = (yFactor * (packedSize and 4294967295L).toInt()).roundToInt()
        return IntOffset(offsetX, offsetY)
    }
}

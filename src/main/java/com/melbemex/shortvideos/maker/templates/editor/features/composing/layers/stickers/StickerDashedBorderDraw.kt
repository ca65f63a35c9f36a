/*
 * Draws a dashed rounded rectangle over the whole draw area. It uses the theme's primary color
 * when the sticker is selected and is transparent otherwise.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import editor.models.StickerLayer
import kotlin.jvm.functions.Function1

internal class StickerDashedBorderDraw(
    private val strokeWidth: Float,
    private val sticker: StickerLayer
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // Dash and gap both scale with strokeWidth: 1.5 gives 15 px dashes and 15 px gaps, drawn
        // with a 3 dp line.
        val paint = PathEffect.dashPathEffect(floatArrayOf(10.0f * strokeWidth, 10.0f * strokeWidth), 0.0f)
        val color = if (sticker.isSelected) AppTheme.getThemeStyle().primary else Color.Transparent
        val stroke = Stroke(width = with(drawScope) { 2.dp.toPx() } * strokeWidth, pathEffect = paint)
        val cornerRadiusPx = with(drawScope) { 4.dp.toPx() }
        drawScope.drawRoundRect(
            color = color,
            cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
            style = stroke
        )
    }
}

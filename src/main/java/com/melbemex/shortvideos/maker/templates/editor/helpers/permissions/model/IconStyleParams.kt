/*
 * Holds an icon's size and color, defaulting to 28 dp and black.
 */
package com.melbemex.shortvideos.maker.templates.editor.helpers.permissions.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class IconStyleParams(
    val size: Dp = 28.dp,
    val color: Color = Color.Black
)

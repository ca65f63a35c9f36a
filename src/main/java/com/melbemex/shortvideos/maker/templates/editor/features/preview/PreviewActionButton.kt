/*
 * Draws a round, themed icon button. An outer box adds a small horizontal gap beside neighbours,
 * and a 44-unit inner box paints the rounded background and takes the click. The icon inside is
 * tinted with the theme's icon color.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dimens.scaledDpInt
import app.ui.theme.AppTheme

/**
 * The icon is hidden from accessibility services because contentDescription is null. iconRes must
 * be a resource id that painterResource can load.
 */
@Composable
fun ActionButton(iconRes: Int, onClick: () -> Unit) {
    Box(
        modifier = Modifier.padding(horizontal = 2.scaledDpInt, vertical = 0.dp)
    ) {
        // Padding comes before clickable, so taps register only inside the 8-by-4 padding and not
        // across the whole painted background. The 24-unit corner radius is more than half of the
        // 44-unit side, so the shape draws fully rounded.
        Box(
            modifier = Modifier
                .width(44.scaledDpInt)
                .height(44.scaledDpInt)
                .background(
                    AppTheme.getThemeStyle().buttonBackground,
                    RoundedCornerShape(24.scaledDpInt)
                )
                .padding(horizontal = 8.scaledDpInt, vertical = 4.scaledDpInt)
                .clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.scaledDpInt),
                alignment = Alignment.CenterStart,
                colorFilter = ColorFilter.tint(AppTheme.getThemeStyle().iconTint)
            )
        }
    }
}

/*
 * Draws a full-width, fixed-height top row with a single tinted back icon at its start. Tapping
 * the icon calls the caller's callback with true. Height, padding and icon size all go through
 * ScreenDimensions.scaledDp, so they scale together.
 */
@file:JvmName("BackButtonKt")

package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.ClickableTintedIcon
import com.melbemex.shortvideos.maker.templates.editor.R
import app.talnedor.processors.ScreenDimensions
import app.ui.theme.AppTheme

/**
 * The callback takes a Boolean, but this composable only ever passes true.
 */
@Composable
fun BackButton(
    onBackClicked: (Boolean) -> Unit
) {
    // Row with start alignment, vertically centered
    Row(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .height(ScreenDimensions.scaledDp(38))
            .padding(horizontal = ScreenDimensions.scaledDp(12)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon takes its size as a plain number, so the scaled Dp is unwrapped with .value.
        ClickableTintedIcon(
            iconRes = R.drawable.icon_back,
            size = ScreenDimensions.scaledDp(24).value,
            tint = AppTheme.colors().iconTint,
            onClick = { onBackClicked(true) }
        )
    }
}

/*
 * Renders one onboarding choice as a full-width pill, 44 scaled dp tall, whose look flips on
 * isSelected. When selected it fills with the theme accent, uses white text and hides the border.
 * When unselected it stays transparent with a theme border and secondary text. The title comes
 * from model.title, and taps reach onClick through debouncedClickable.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import dimens.scaledDp
import dimens.scaledSp
import app.compose.lambdas.debouncedClickable
import app.inapp.models.OnBoardingModel
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette

/**
 * Selectable onboarding option drawn as a rounded, bordered pill
 */
@Composable
fun IntroItem(
    model: OnBoardingModel,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The same shape is passed to both background and border, so the fill and the outline share
    // the same 28-scaled-dp corners.
    val shape = RoundedCornerShape(scaledDp(28))
    val textColor = if (isSelected) ColorPalette.White else AppTheme.getThemeStyle().secondaryText

    // Modifier order matters here: the vertical padding comes first, so the 4dp gap sits outside
    // the painted fill, the border and the clickable area.
    Box(
        modifier = Modifier
            .padding(vertical = scaledDp(4))
            .background(if (isSelected) AppTheme.getThemeStyle().accent else Color.Transparent, shape)
            .border(scaledDp(1), if (!isSelected) AppTheme.getThemeStyle().border else Color.Transparent, shape)
            .fillMaxWidth()
            .debouncedClickable(waitInterval = 200L, onClick = { onClick() })
            .height(scaledDp(44)),
        contentAlignment = Alignment.Center
    ) {
        // Modifier.align(CenterStart) overrides the Box's Center content alignment, so the title
        // starts at the 24-scaled-dp left inset instead of being centred.
        Text(
            text = model.title,
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = scaledDp(24))
                .align(Alignment.CenterStart),
            color = textColor,
            fontSize = scaledSp(12),
            fontWeight = FontWeight.Bold
        )
    }
}

/*
 * Draws one selectable onboarding answer as a rounded pill: the title on the left and an icon on
 * the right. The selected flag decides the pill's fill, border, text colour and icon. Taps go to
 * onClick through the debounced clickable, and the caller owns and updates the selection state.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers

import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import com.melbemex.shortvideos.maker.templates.editor.R
import dimens.scaledDp
import dimens.scaledSp
import androidx.compose.ui.text.font.FontWeight
import app.inapp.models.OnBoardingModel
import app.compose.lambdas.debouncedClickable
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette

@Composable
fun IntroOption(
    model: OnBoardingModel,
    selected: Boolean,
    onClick: () -> Unit
) {
    val rectangleShape = RoundedCornerShape(28.scaledDp)
    // Modifier order sets the size. The 4dp vertical padding comes before the background, so it
    // stays outside the pill, and height(44) sizes only the inner box, so each row takes 44 + 4 +
    // 4 = 52dp. The debounced click covers just the 44dp pill.
    Box(
        modifier  = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.scaledDp)
            .background(
                color = if (selected) AppTheme.getThemeStyle().accent else Color.Transparent,
                shape = rectangleShape
            )
            .border(
                1.scaledDp, if (selected) Color.Transparent else ColorPalette.Primary,
                shape = rectangleShape
            )
            .debouncedClickable(onClick = onClick)
            .height(44.scaledDp),
        contentAlignment = Alignment.Center
    ){
        // The text sits at the start edge and the icon at the end, each inset 12dp. This works
        // because both are wrap-content inside the full-width box.
        Text(
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 12.scaledDp)
                .align(Alignment.CenterStart),
            text = model.title,
            color = if (selected) ColorPalette.White else AppTheme.getThemeStyle().textPrimary,
            fontWeight = FontWeight.SemiBold,
            fontSize = 13.scaledSp
        )

        // A null contentDescription marks the icon as decorative for accessibility; it only
        // mirrors the selection state.
        Image(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterEnd)
                .padding(horizontal = 12.scaledDp),
            painter = painterResource(
                if (selected) R.drawable.ic_on_boarding_icon_selected else R.drawable.ic_on_boarding_icon_default
            ),
            contentDescription = null
        )
    }
}

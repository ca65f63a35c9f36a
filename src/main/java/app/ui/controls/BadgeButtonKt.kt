/*
 * Draws a tappable icon, tinted by selection state, that shows a positive count in a small
 * circular badge at its top-right corner. The caller owns both the selected flag and the count.
 * The composable keeps no state of its own and reports taps only through onClick.
 */
package app.ui.controls

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.zIndex
import dimens.scaledDpInt
import dimens.scaledSp
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette

@Composable
fun BadgeButton(
    selected: Boolean,
    @DrawableRes iconRes: Int,
    badgeCount: Int?,
    onClick: () -> Unit
) {
    val colors = AppTheme.getThemeStyle()
    val iconPainter = painterResource(iconRes)
    // Selected icons take the theme accent and unselected ones take the secondary text color, both
    // read from the current theme style.
    val iconColor = if (selected) colors.accent else colors.textSecondary

    val ICON_SIZE_DP = 28
    val BADGE_SIZE = 12

    // The badge background is parsed from a fixed hex string, so unlike the icon tint it does not
    // follow the theme.
    val badgeBg = ColorPalette.parseColor("#F3533F")
    val badgeText = ColorPalette.BadgeText

    Box(
        modifier = Modifier
            .zIndex(1f)
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        // The image is the larger child at 28 scaled dp against the badge's 12, so it alone sets
        // the outer box's size and click area.
        Image(
            painter = iconPainter,
            contentDescription = null,
            modifier = Modifier.size(ICON_SIZE_DP.scaledDpInt()),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(iconColor)
        )

        // A null count, or a count of zero or below, draws no badge.
        if (badgeCount != null && badgeCount > 0) {
            // Offset moves only where the badge is drawn, not its layout slot, so the badge pokes
            // 4 scaled dp right of and above the icon's corner without growing the box.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 4.scaledDpInt(), y = (-4).scaledDpInt())
                    .size(BADGE_SIZE.scaledDpInt())
                    .zIndex(1f)
                    .background(badgeBg, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = badgeCount.toString(),
                    color = badgeText,
                    fontSize = 7.scaledSp(),
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/*
 * Draws one tappable option row on the theme's card background, with a tinted icon and its text,
 * all sized through scaledDp and scaledSp.
 */
package foryou

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import dimens.scaledDp
import dimens.scaledSp
import app.ui.theme.AppTheme

/**
 * Full-width 44dp row holding an icon, an 8dp gap and the title text. Tapping the row runs
 * onClick.
 */
@Composable
fun OptionRow(
    text: String,
    iconRes: Int,
    onClick: () -> Unit,
) {
    // Padding precedes background and clickable, so the rounded background and the tap area both
    // sit inside the inset; in unscaled units, the 44 height minus 2 times 8 leaves 28 for the
    // content.
    Row(
        Modifier
            .fillMaxWidth(1.0f)
            .height(scaledDp(44))
            .padding(horizontal = scaledDp(2), vertical = scaledDp(8))
            .background(AppTheme.colors().cardBackground, RoundedCornerShape(scaledDp(12)))
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description gives the icon no spoken label, and the tint recolors it with
        // iconTint.
        Image(painterResource(iconRes), null, colorFilter = ColorFilter.tint(AppTheme.colors().iconTint))
        Spacer(Modifier.width(scaledDp(8)))
        // The text keeps its own width after the icon and gap rather than filling the rest of the
        // row.
        Text(text, Modifier.wrapContentWidth(), color = AppTheme.colors().textColor, fontSize = scaledSp(12), textAlign = TextAlign.Center)
    }
}

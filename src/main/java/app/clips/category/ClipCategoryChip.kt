/*
 * Draws one fixed-size, rounded category chip showing a ClipsCount's name. An outer box spaces
 * neighbouring chips apart, and an inner box carries the size, fill, inset and click handling. The
 * caller owns the checked flag, which picks either the accent fill with white bold text or the
 * primary fill with light gray normal text.
 */
package app.clips.category

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.inapp.models.ClipsCount
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import dimens.scaledDpInt
import dimens.scaledSp

@Composable
fun ClipCategoryChip(
    clipsCount: ClipsCount,
    checked: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier.padding(
            horizontal = 2.scaledDpInt(),
            vertical = 0.dp
        )
    ) {
        // Modifier order matters: the background fills the whole 80 by 32 area, but padding comes
        // before clickable, so taps register only inside the 4-unit inset and not on the chip's
        // outer edge.
        Box(modifier = Modifier
            .width(80.scaledDpInt())
            .height(32.scaledDpInt())
            .background(
                color = if (checked) AppTheme.getThemeStyle().accentColor else ColorPalette.Primary,
                shape = RoundedCornerShape(16.scaledDpInt())
            )
            .padding(
                vertical = 4.scaledDpInt(),
                horizontal = 4.scaledDpInt()
            )
            .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Text(
                clipsCount.name,
                color = if (checked) Color.White else Color.LightGray,
                fontWeight = if (checked) FontWeight.Bold else FontWeight.Normal,
                fontSize = 12.scaledSp()
            )
        }
    }
}

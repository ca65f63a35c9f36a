/*
 * Renders one segment as a chip whose background, text color, font weight and inner padding all
 * depend on the selected flag. Taps reach onClick through debouncedClickable, imported as
 * safeClickable. Selection is held by the caller, not here.
 */
package app.ui.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import dimens.scaledDpInt
import dimens.scaledSp
import app.functions.roundedCorner
import app.compose.lambdas.debouncedClickable as safeClickable
import app.ui.theme.AppTheme
import app.ui.theme.TextStyles
import editor.models.Segment

@Composable
fun SegmentChip(
    segment: Segment,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Unselected chips have a transparent background, so only a selected chip shows a filled
    // shape.
    val bg = if (selected)
        AppTheme.getThemeStyle().selectedBackground
    else
        Color.Transparent

    val col = if (selected)
        AppTheme.getThemeStyle().textPrimary
    else
        AppTheme.getThemeStyle().textSecondary

    val weight = if (selected) FontWeight.SemiBold else FontWeight.Medium

    val isAI = segment.name.equals("ai magic", ignoreCase = true)

    // Selected chips get 12 scaled dp of horizontal text padding and unselected ones get 5, so a
    // chip's width changes when its selection changes.
    val HORIZONTAL_PILL_PADDING =
        if (selected)
            12.scaledDpInt()
        else
            5.scaledDpInt()

    val OUTER_HORIZONTAL_PADDING = 4.scaledDpInt()

    // The outer padding comes first, so the 4 scaled dp gap lies outside the filled and clickable
    // area. The background is drawn with RectangleShape, so it adds no rounding of its own beyond
    // roundedCorner(18), which precedes it.
    val containerMod = Modifier
        .padding(horizontal = OUTER_HORIZONTAL_PADDING)
        .height(28.scaledDpInt())
        .roundedCorner(18)
        .background(bg, RectangleShape)
        .safeClickable { onClick() }

    Box(
        modifier = containerMod,
        contentAlignment = Alignment.Center
    ) {
        // maxLines = 1 keeps a long name on a single line inside the fixed 28 scaled dp height.
        Text(
            text = segment.name.toString(),
            modifier = Modifier.padding(horizontal = HORIZONTAL_PILL_PADDING, vertical = 3.scaledDpInt()),
            color = col,
            fontSize = 12.scaledSp(),
            fontWeight = weight,
            fontFamily = TextStyles.RegularFont,
            letterSpacing = 1.sp,
            maxLines = 1
        )
    }
}

/*
 * Draws one bordered, tappable subscription option with an optional offer badge overlapping its
 * top edge. The outer Box stacks the badge over the card. The card lays out a tinted selection
 * icon at the start, a column with the title and description beside it, and the price at the end.
 * The selection flag only changes the border colour, the icon tint and the icon drawable. Taps are
 * reported through a debounced onClick, so the caller decides which option is selected.
 */
package app.paywall8

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.lambdas.debouncedClickable
import dimens.scaledDp
import dimens.scaledSp
import app.inapp.models.InAppOptionModel
import app.paywall.R
import app.ui.theme.ColorPalette
import app.ui.theme.AppTheme

@Composable
fun InAppOptionCard(
    inAppOptionModel: InAppOptionModel,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Shape for the card border; the badge builds its own shape with the same radius.
    val optionCardShape = RoundedCornerShape(scaledDp(10))

    // Determine colors and drawable for UI
    val borderColor = if (isSelected) AppTheme.colors().accent else ColorPalette.Surface
    val selectedDrawable =
        if (isSelected) R.drawable.bg_ic_select else R.drawable.bg_ic_unselect

    // The outer Box wraps the 64-dp card. The card's 10-dp top padding lies inside that height, so
    // the border starts 10 dp down and encloses 54 dp. A badge aligned TopEnd in the outer Box
    // therefore straddles the border.
    Box {
        // Container with exact size and border
        Box(
            modifier = Modifier
                .height(scaledDp(64))
                .fillMaxWidth()
                .padding(top = scaledDp(10))
                .border(2.dp, borderColor, optionCardShape)
                .debouncedClickable(200) { onClick() },
            contentAlignment = Alignment.Center
        ) {
            // The icon box is 36 scaled dp including its padding, so 12 start and 6 end leave 18
            // dp to draw in; the column's 40-dp start padding clears it.
            Image(
                painter = painterResource(selectedDrawable),
                contentDescription = null,
                modifier = Modifier
                    .size(scaledDp(36))
                    .align(Alignment.CenterStart)
                    .padding(start = scaledDp(12), end = scaledDp(6)),
                colorFilter = ColorFilter.tint(borderColor)
            )
            Column(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = scaledDp(40))
            ) {
                Text(
                    inAppOptionModel.getTitleText(),
                    modifier = Modifier.wrapContentWidth(),
                    color = ColorPalette.Outline,
                    fontSize = scaledSp(13),
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = scaledSp(13)
                )

                // The description uses the Surface colour, the same colour as an unselected
                // border, and a normal weight under the semibold title.
                Text(
                    inAppOptionModel.getDescriptionText(),
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(top = scaledDp(2)),
                    color = ColorPalette.Surface,
                    fontSize = scaledSp(12),
                    fontWeight = FontWeight.Normal,
                    lineHeight = scaledSp(12)
                )
            }
            // The price is pinned to the end edge of the card with 12 scaled dp on each side, in
            // the same Box as the start-aligned column.
            Text(
                inAppOptionModel.amount,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(horizontal = scaledDp(12))
                    .align(Alignment.CenterEnd),
                color = ColorPalette.Outline,
                fontSize = scaledSp(13),
                fontWeight = FontWeight.Bold
            )
        }
        // Offer badge on the top edge of the card
        if (inAppOptionModel.amount != "" || inAppOptionModel.offerPercentageRes != 0) {
            // Shown when the amount is non-empty or the offer resource is non-zero, so any priced
            // option gets a badge. Padding before the background keeps a 16-dp gap from the end
            // edge. Padding after it insets the text inside the accent pill, and swapping the two
            // would change which area is filled.
            Text(
                inAppOptionModel.getOfferPercentageText(),
                modifier = Modifier
                    .padding(end = scaledDp(16))
                    .background(AppTheme.colors().accent, RoundedCornerShape(scaledDp(10)))
                    .align(Alignment.TopEnd)
                    .padding(horizontal = scaledDp(14), vertical = scaledDp(4)),
                color = AppTheme.colors().onAccent,
                fontSize = scaledSp(10),
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

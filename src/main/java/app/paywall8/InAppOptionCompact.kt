/*
 * Draws a compact, filled variant of a tappable subscription option. Instead of a border,
 * selection swaps the card's background colour and the icon's tint. Inside one 64-dp box the card
 * stacks the selection icon, a column with the title and the price, and an optional offer pill
 * aligned to the end. The caller owns selection and receives taps through a debounced onClick.
 */
package app.paywall8

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import app.compose.lambdas.debouncedClickable
import dimens.scaledDp
import dimens.scaledSp
import app.inapp.models.InAppOptionModel
import app.paywall.R
import app.ui.theme.AppTheme

@Composable
fun InAppOptionCompact(
    inAppOptionModel: InAppOptionModel,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Shape of the filled card background; the offer pill builds its own shape with the same
    // radius.
    val optionCardShape = RoundedCornerShape(scaledDp(10))

    // Determine colors and drawable for UI
    val selectedDrawable =
        if (isSelected) R.drawable.bg_ic_select else R.drawable.bg_ic_unselect
    // The outer Box only insets the card by 1 scaled dp on each side. Unlike the bordered card,
    // the badge is drawn inside the card, so nothing else sits in this Box.
    Box(
        modifier = Modifier
            .padding(horizontal = scaledDp(1))
    ) {
        // Selection picks between two theme backgrounds, and the icon tint below flips between
        // primary and inactive on the same flag.
        val backgroundColor =
            if (isSelected) AppTheme.colors().selectedBackground else AppTheme.colors().unselectedBackground
        // Container with exact size and background
        Box(
            modifier = Modifier
                .height(scaledDp(64))
                .fillMaxWidth()
                .padding(top = scaledDp(10))
                .background(backgroundColor, optionCardShape)
                .debouncedClickable(200) { onClick() },
            contentAlignment = Alignment.Center
        ) {
            // The icon box is 36 scaled dp with 12 start and 6 end padding, which leaves 18 dp to
            // draw in. The column's 40-dp start padding keeps the text clear of it.
            Image(
                painter = painterResource(selectedDrawable),
                contentDescription = null,
                modifier = Modifier
                    .size(scaledDp(36))
                    .align(Alignment.CenterStart)
                    .padding(start = scaledDp(12), end = scaledDp(6)),
                colorFilter = ColorFilter.tint(
                    if (isSelected) AppTheme.colors().primary else AppTheme.colors().inactive
                )
            )
            Column(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = scaledDp(40))
            ) {
                Text(
                    inAppOptionModel.getTitleText(),
                    modifier = Modifier.wrapContentWidth(),
                    color = AppTheme.colors().primary,
                    fontSize = scaledSp(13),
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = scaledSp(13)
                )

                // Here the price sits under the title instead of at the end edge, which leaves the
                // end free for the offer pill.
                Text(
                    inAppOptionModel.amount,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(top = scaledDp(2)),
                    color = AppTheme.colors().primary,
                    fontSize = scaledSp(12),
                    fontWeight = FontWeight.Normal,
                    lineHeight = scaledSp(12)
                )
            }
            // Shown when the amount is non-empty or the offer resource is non-zero, so a priced
            // option shows a pill even without an offer resource.
            if (inAppOptionModel.amount != "" || inAppOptionModel.offerPercentageRes != 0) {
                // Padding before the background sets the 16-dp gap from the end edge, and padding
                // after it insets the text inside the primary-coloured pill.
                Text(
                    inAppOptionModel.getOfferPercentageText(),
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = scaledDp(16))
                        .background(AppTheme.colors().primary, RoundedCornerShape(scaledDp(10)))
                        .padding(horizontal = scaledDp(14), vertical = scaledDp(4)),
                    color = AppTheme.colors().onPrimary,
                    fontSize = scaledSp(10),
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}

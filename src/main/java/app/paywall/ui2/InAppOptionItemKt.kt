/*
 * Draws one selectable purchase option as a rounded card, with a check icon on the left, a title
 * and description beside it, and a price on the right. The caller owns the selection. The card
 * only reads `selected` to pick its border, background, icon and tint colors, and it reports taps
 * through onClick. For yearly plans the price shown is the amount divided by twelve. Otherwise
 * offersAmount is shown as it is.
 */
package app.paywall.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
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
import dimens.sdp as bdp
import dimens.ssp
import app.inapp.models.InAppOptionModel
import app.ui.colors.HighlightColors
import app.ui.colors.OptionColors
import app.ui.theme.ColorPalette
import com.melbemex.shortvideos.maker.templates.editor.R

@Composable
fun InAppOptionItem(
    inAppOptionModel: InAppOptionModel,
    selected: Boolean,
    onClick: () -> Unit,
){
    // The same shape goes to both border and background, so the outline and the fill share the
    // same rounded corners.
    val border = RoundedCornerShape(10.bdp)
    val checkResId = if (selected) R.drawable.ic_check_filled else R.drawable.ic_check_empty
    Box {
        // The top padding is applied before border and background, so both are drawn inside the 64
        // high box, below a 10 high gap.
        Box(
            modifier = Modifier
                .height(64.bdp)
                .fillMaxWidth()
                .padding(top = 10.bdp)
                .border(
                    1.dp,
                    if (selected) OptionColors.SelectedAccent else ColorPalette.Secondary,
                    border
                )
                .background(
                    (if (selected) HighlightColors.SelectedBackground else OptionColors.UnselectedBackground)
                        .copy(alpha = 0.7f),
                    border
                )
                .debouncedClickable {
                    // The card never changes its own look on a tap. The caller must update the
                    // state behind `selected` for the new colors to appear.
                    onClick()
                },
            contentAlignment = Alignment.Center
        ) {
            // Padding comes after size, so the 36 box also holds the 12 start and 6 end padding,
            // and the icon itself is drawn narrower than 36.
            Image(
                painter = painterResource(checkResId),
                contentDescription = null,
                modifier = Modifier
                    .size(36.bdp)
                    .align(Alignment.CenterStart)
                    .padding(start = 12.bdp, end = 6.bdp),
                colorFilter = ColorFilter.tint(if (selected) OptionColors.SelectedAccent else ColorPalette.Secondary)
            )

            // The 40 start padding moves the texts past the 36 wide icon box at the start edge, so
            // they do not overlap it.
            Column(
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 40.bdp)
            ) {
                Text(
                    text = inAppOptionModel.getTitleText(),
                    modifier = Modifier.wrapContentHeight(),
                    color = ColorPalette.White,
                    fontSize = 13.ssp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 13.ssp
                )
                Text(
                    text = inAppOptionModel.getDescriptionText(),
                    modifier = Modifier.wrapContentHeight().padding(top = 3.bdp),
                    color = ColorPalette.Secondary,
                    fontSize = 11.ssp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 11.ssp
                )
            }

            // Yearly plans show the monthly equivalent of their price.
            val displayPriceText = if (inAppOptionModel.basePlaneId == "yearly") {
                // If toFloat throws, the raw amount is shown instead. That happens when no digits
                // are left, or when more than one dot is left, as with "1.2.3".
                try {
                    val priceString = inAppOptionModel.amount.trim()
                    // Everything except digits, dots, commas and whitespace is kept as the symbol,
                    // so "$59.99" gives "$" and "1,299.00 ₹" gives "₹".
                    val currencySymbol = priceString.replace("[\\d.,\\s]".toRegex(), "")
                    // Commas are removed first, then every character that is not a digit or a dot,
                    // so "1,299.00 ₹" becomes "1299.00".
                    val numericPart = priceString.replace(",", "").replace("[^\\d.]".toRegex(), "")
                    val originalPrice = numericPart.toFloat()
                    val monthlyPrice = originalPrice / 12f
                    // For "$59.99", 59.99 / 12 is about 4.999, which "%.2f" rounds to "5.00". The
                    // result is "$ 5.00", with a space after the symbol.
                    val formattedMonthlyPrice = "%.2f".format(monthlyPrice)
                    "$currencySymbol $formattedMonthlyPrice"
                } catch (e: Exception) {
                    inAppOptionModel.amount
                }
            } else inAppOptionModel.offersAmount
            // The two end paddings add up, keeping the price 18 from the card's right edge, with
            // 10 on its start side.
            Text(
                text = displayPriceText,
                modifier = Modifier
                    .padding(end = 8.bdp)
                    .align(Alignment.CenterEnd)
                    .padding(horizontal = 10.bdp),
                color = ColorPalette.White,
                fontSize = 14.ssp,
                fontWeight = FontWeight.ExtraBold
            )
        }
    }
}

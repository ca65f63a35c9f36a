/*
 * Draws one subscription plan as a tappable card with a check icon, a title, a one-line scrolling
 * price line and an optional badge over its top-right corner. The card is an inner Box inside an
 * outer Box, so the badge can sit on top of the card's edge. A tap passes through a 200 ms
 * debounced click to onClick. For the "yearlytrail" plan the amount text is parsed and divided by
 * 52 to show a weekly price; if parsing fails, the raw amount is shown.
 */
package app.paywall7

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.lambdas.debouncedClickable
import app.inapp.models.InAppOptionModel
import dimens.scaledDp
import dimens.scaledSp
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import com.melbemex.shortvideos.maker.templates.editor.R

/**
 * The isSelected parameter sets the border colour, the icon and its tint. The badge reads
 * inAppOptionModel.isSelected instead, so the two can disagree.
 */
@Composable
fun OptionCard(
    inAppOptionModel: InAppOptionModel,
    isSelected : Boolean,
    onClick: () -> Unit
) {
    // The same shape is used for the border and the background, so the fill stays inside the
    // rounded outline.
    val shape = RoundedCornerShape(scaledDp(10))
    val icon = if (isSelected) R.drawable.ic_check_active else R.drawable.ic_check_inactive

    Box {
        // The top padding comes before border and background, so the drawn card is about 54 of the
        // 64 scaled units tall. This leaves an empty 10-unit strip above the card for the badge,
        // and taps on that strip do not reach the clickable.
        Box(
            modifier = Modifier
                .height(scaledDp(64))
                .fillMaxWidth(1f)
                .padding(top = scaledDp(10))
                .border(
                    width = 1.dp,
                    color = if (isSelected) AppTheme.colors().accent else ColorPalette.Surface,
                    shape = shape
                )
                .background(
                    color = AppTheme.colors().cardBackground,
                    shape = shape
                )
                .debouncedClickable(200) { onClick() },
            contentAlignment = Alignment.Center
        ) {

            // The padding comes after size(36), so the start and end padding shrink the painted
            // icon inside its 36-unit box, leaving 18 units of width.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .size(scaledDp(36))
                    .align(Alignment.CenterStart)
                    .padding(start = scaledDp(12), end = scaledDp(6)),
                colorFilter = ColorFilter.tint(if (isSelected) AppTheme.colors().accent else ColorPalette.Secondary)
            )
            // Example: amount "$59.99" gives the symbol "$" and the number "59.99". 59.99 / 52 =
            // 1.1536, which is formatted as "1.15", so the result is "$ 1.15".
            var finalPrice = if (inAppOptionModel.identifierId == "yearlytrail") {
                try {
                    val priceString = inAppOptionModel.amount.trim()
                    // Only digits, dots, commas and whitespace are removed, so any other
                    // characters, such as "US$", stay together as the prefix.
                    val currencySymbol = priceString.replace(Regex("[\\d.,\\s]"), "")
                    // Commas are dropped before the other non-numeric characters, so "1,299.00" is
                    // read as 1299.00.
                    val numericPart =
                        priceString.replace(",", "").replace(Regex("[^\\d.]"), "")
                    // toFloat throws on an empty string or on one with several dots, and the catch
                    // below handles that.
                    val yearlyValue = numericPart.toFloat()
                    // Weekly equivalent of the yearly price
                    val dividedValue = yearlyValue / 52f
                    // String.format uses the default locale, so on some devices the decimal
                    // separator is a comma.
                    val formattedPrice = String.format("%.2f", dividedValue)
                    "$currencySymbol $formattedPrice"
                } catch (e: Exception) {
                    // If parsing fails, the original amount text is shown unchanged, without the
                    // weekly division.
                    inAppOptionModel.amount
                }
            } else {
                inAppOptionModel.amount
            }

            // For the yearly plan the line reads like "Just $ 1.15 /week-billed annual at $59.99".
            // Every other plan appends " /week" to its unchanged amount.
            val opt = if (inAppOptionModel.identifierId == "yearlytrail") {
                "Just " + finalPrice + " /week-billed annual at " + inAppOptionModel.amount
            } else {
                "$finalPrice /week"
            }

            // The 40-unit start padding moves the text past the icon area on the left.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = scaledDp(40)),

                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {

                Text(
                    text = inAppOptionModel.getTitleText(),
                    modifier = Modifier
                        .wrapContentHeight(),
                    color = AppTheme.colors().titleText,
                    fontSize = scaledSp(13),
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = scaledSp(13)
                )

                // With maxLines set to 1, basicMarquee scrolls a price line that is too long
                // instead of wrapping it.
                Text(
                    text = opt ,
                    modifier = Modifier
                        .wrapContentHeight()
                        .basicMarquee()
                        .padding(top = scaledDp(3)),
                    color = AppTheme.colors().subtitleText,
                    fontSize = scaledSp(9),
                    fontWeight = FontWeight.Normal,
                    lineHeight = scaledSp(10),
                    maxLines = 1
                )
            }
        }
        // The badge appears only on the plan marked selected, when there is either a non-empty label or a
        // non-zero value. It is aligned TopEnd in the outer Box, so it overlaps the card's top
        // edge.
        if((inAppOptionModel.offerPercentage!="" || inAppOptionModel.offerPercentageRes!=0) && inAppOptionModel.isSelected) {
            // The first end padding moves the badge 16 units in from the card edge. The background
            // is drawn next, and the inner 14 by 4 padding spaces the text inside the pill.
            Text(
                text = inAppOptionModel.getOfferPercentageText(),
                modifier = Modifier
                    .padding(end = scaledDp(16))
                    .background(
                        shape = RoundedCornerShape(scaledDp(10)),
                        color = AppTheme.colors().accent,
                    )
                    .align(Alignment.TopEnd)
                    .padding(horizontal = scaledDp(14), vertical = scaledDp(4)),
                color = AppTheme.colors().onAccent,
                fontSize = scaledSp(10),
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

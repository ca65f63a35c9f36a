package app.billing.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.inapp.models.InAppOptionModel
import app.compose.lambdas.debouncedClickable
import dimens.scaledDp
import dimens.scaledSp
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import com.melbemex.shortvideos.maker.templates.editor.R
import kotlin.text.Regex

/**
 * A selectable plan row showing a tick icon, the title, and the price with a per-week or per-month
 * suffix.
 */
@Composable
fun InAppOptionItem(
    inAppOptionModel: InAppOptionModel,
    isSelected: Boolean,
    onClick: () -> Unit
) {

    val borderRadius = RoundedCornerShape(10.scaledDp)
    val tickIcon = if (isSelected) R.drawable.ic_in_app_check else R.drawable.ic_in_app_uncheck

    Box {
        // Padding comes before border, background and click handling, so the 10-unit top gap stays
        // outside the card. The drawn card is 54 tall.
        Box(
            modifier = Modifier.height(64.scaledDp).fillMaxWidth(1f).padding(top = 10.scaledDp)
                .border(
                    1.dp, if (isSelected) AppTheme.colors().accent else Color.Transparent,
                    borderRadius
                )
                .background(AppTheme.colors().surface, borderRadius)
                .debouncedClickable(200L) { onClick() },
            contentAlignment = Alignment.Center
        ) {
            val tickTint = if (isSelected) AppTheme.colors().accent else ColorPalette.Outline
            Image(
                painter = painterResource(tickIcon),
                contentDescription = null,
                modifier = Modifier.size(36.scaledDp).align(Alignment.CenterStart)
                    .padding(start = 12.scaledDp, end = 6.scaledDp),
                colorFilter = ColorFilter.tint(tickTint)
            )

            // Yearly plans show the price per month
            val price: String = if (inAppOptionModel.planId == "yearly") {
                // Any parse failure, such as no digits or more than one dot, falls back to the
                // unmodified amount string.
                try {
                    val trimmedAmount = inAppOptionModel.amount.trim()
                    // Whatever is left after removing digits, dots, commas and whitespace is used
                    // as the currency symbol. It is always placed before the number.
                    val cleanAmount = trimmedAmount.replace(Regex("[\\d.,\\s]"), "")
                    val numericOnly = trimmedAmount.replace(",", "")
                    // Example: "$47.88" gives "47.88" / 12 = 3.99, shown as "$ 3.99". The format
                    // call uses the device locale, so the decimal separator can be a comma.
                    val monthlyCost = numericOnly.replace(Regex("[^\\d.]"), "").toFloat() / 12f

                    "$cleanAmount ${"%.2f".format(monthlyCost)}"
                } catch (e: Exception) { inAppOptionModel.amount }
            } else {
                inAppOptionModel.amount
            }

            Row(
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 40.scaledDp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val title = inAppOptionModel.getTitleText()
                // weight(1f) gives the title all the remaining width, so the price keeps only its
                // wrapped width.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f).fillMaxWidth(1f),
                    color = ColorPalette.textColor,
                    fontSize = 13.scaledSp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                    lineHeight = 13.scaledSp
                )

                // The leading newline puts the unit on its own line under the price. Every plan
                // other than yearly is labelled per week.
                val time = if(inAppOptionModel.planId == "yearly") "\n/month" else "\n/week"
                val priceText = buildAnnotatedString {
                    withStyle(SpanStyle(color = ColorPalette.textColor, fontWeight = FontWeight.Bold)) {
                        append(price)
                    }
                    append(time)
                }
                // basicMarquee scrolls the price sideways when it is wider than its space, instead
                // of cutting it off.
                Text(
                    text = priceText,
                    modifier = Modifier.wrapContentWidth().basicMarquee()
                        .padding(top = 3.scaledDp, end = 8.scaledDp),
                    color = AppTheme.colors().secondaryText,
                    fontSize = 10.scaledSp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.End,
                    lineHeight = 11.scaledSp
                )
            }
        }
    }
}

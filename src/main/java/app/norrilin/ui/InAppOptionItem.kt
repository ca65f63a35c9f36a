/*
 * Draws one purchase option as a card: a selection mark, the option's description, its price with
 * a coins line, an optional trailing icon, and an offer badge over the card's top edge. The row
 * keeps no state of its own. The caller sets selection through handleSelection and reacts through
 * onClick. openFrom and resolutionMode together choose between a per-unit price line and a
 * trailing icon from iconResIds. For the option titled "Annually Access", the price string is
 * parsed to build that per-unit figure.
 */
package app.norrilin.ui

import app.ui.theme.AppTheme
import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.inapp.models.InAppOptionModel
import dimens.scaledDp
import dimens.scaledSp
// colorPalette(): AppTheme.colors() under another name
import app.compose.lambdas.debouncedClickable
import com.melbemex.shortvideos.maker.templates.editor.R

/**
 * Trailing icons are picked by resolutionMode % 5, so the five entries repeat; for example, mode 7
 * gives index 2, ic_upscale_right.
 */
val iconResIds = listOf<Int>(R.drawable.ic_memory, R.drawable.ic_green_tick, R.drawable.ic_upscale_right, R.drawable.ic_plan_feature, R.drawable.ic_magic_remover);

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OptionRow(openFrom: String, resolutionMode: Int, inAppOptionModel: InAppOptionModel, handleSelection: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape((10).scaledDp)
    // Selection shows in two places: this icon swaps, and the border turns primary. The unselected
    // border is transparent, so the card keeps the same size either way.
    val iconRes = (if (handleSelection) R.drawable.ic_option_selected else R.drawable.ic_check_unselected);
    // The outer Box stacks the card and the offer badge, so the TopEnd badge can sit in the card's
    // top padding.
    Box {
        // Height is set before the top padding, so the bordered card is 64 - 10 = 54 units tall.
        // The whole card is the click target.
        Box(
            modifier = Modifier
                .height((64).scaledDp)
                .fillMaxWidth()
                .padding(top = (10).scaledDp)
                .border(1.dp, if (handleSelection) AppTheme.colors().primary else Color.Transparent, shape)
                .background(AppTheme.colors().cardBackground, shape)
                .debouncedClickable(200L) { onClick() },
            contentAlignment = Alignment.Center
        ) {
            // At 36 units wide with 12 + 6 of horizontal padding, 18 units remain for the icon.
            // The Row below starts at 40, so its text clears this area.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size((36).scaledDp)
                    .align(Alignment.CenterStart)
                    .padding(start = (12).scaledDp, end = (6).scaledDp)
            )
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = (40).scaledDp, end = (4).scaledDp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val descText = inAppOptionModel.getDescriptionText();
                val coins = inAppOptionModel.coins;
                // weight(1f) gives the description whatever width the price text and the trailing
                // icon leave.
                Text(
                    text = descText,
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    color = AppTheme.colors().primary,
                    fontSize = (13).scaledSp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                    lineHeight = (13).scaledSp
                )
                // Annual plans also show the price divided by 54, prefixed with its currency symbol
                var perWeekPrice = ""
                // Only this exact title gets a per-unit price; for other titles perWeekPrice stays
                // empty. Example: "$ 12.99" keeps "$" as the currency and parses 12.99. Dividing
                // gives 0.2405..., and the result is "$ 0.24".
                if (inAppOptionModel.title == "Annually Access") {
                    perWeekPrice = try {
                        val price = inAppOptionModel.amount.trim().toString()
                        val currency = Regex("[\\d.,\\s]").replace(price, "")
                        // Commas are dropped before the non-numeric strip, so "1,299.00" parses as
                        // 1299.00. A string with no digits leaves "", and toFloat then throws.
                        val amount = Regex("[^\\d.]").replace(price.replace(",", ""), "").toFloat() / 54.0f
                        // String.format uses the default locale, so the decimal separator may come
                        // out as a comma.
                        val formatted = String.format("%.2f", amount)
                        currency + " " + formatted
                    } catch (e: Exception) {
                        // Any parse failure falls back to the full amount unchanged.
                        inAppOptionModel.amount
                    }
                }
                // One Text carries two spans: the bold amount, then a smaller secondary part. In
                // the "andriod_aicoins_pkgs" flow with resolutionMode 0 or 1, the second span
                // starts a new line with perWeekPrice and coins. Otherwise it follows the amount
                // directly with only the coins.
                val priceText = buildAnnotatedString {
                    withStyle(SpanStyle(color = AppTheme.colors().primary, fontSize = (11).scaledSp, fontWeight = FontWeight.Bold)) {
                        append(inAppOptionModel.amount.trim().toString())
                    }
                    withStyle(SpanStyle(color = AppTheme.colors().secondaryText, fontSize = (9).scaledSp, fontWeight = FontWeight.Medium)) {
                        if ((openFrom == "andriod_aicoins_pkgs") &&
                            (resolutionMode < 2)) {
                            append("\n")
                            append(stringResource(R.string.price_week_coins, perWeekPrice, coins.toString()))
                        } else {
                            append(stringResource(R.string.get_coins, coins.toString()))
                        }
                    }
                }
                // basicMarquee scrolls the price horizontally when it is wider than its slot
                // instead of cutting it off.
                Text(
                    text = priceText,
                    modifier = Modifier
                        .wrapContentHeight()
                        .basicMarquee()
                        .padding(top = (3).scaledDp, end = (8).scaledDp),
                    textAlign = TextAlign.End
                )
                // This mirrors the price rule above. In "andriod_aicoins_pkgs", modes 0 and 1 show
                // the per-unit line and no icon, while modes 2 and up show the icon. Every other
                // openFrom always shows the icon.
                if (openFrom == "andriod_aicoins_pkgs") {
                    if (resolutionMode > 1) {
                        Image(
                            painter = painterResource(iconResIds[resolutionMode % 5]),
                            contentDescription = null,
                            modifier = Modifier
                                .size((28).scaledDp)
                                .padding(start = (1).scaledDp, end = (6).scaledDp)
                        )
                    }
                } else {
                    Image(
                        painter = painterResource(iconResIds[resolutionMode % 5]),
                        contentDescription = null,
                        modifier = Modifier
                            .size((28).scaledDp)
                            .padding(start = (1).scaledDp, end = (6).scaledDp)
                    )
                }
            }
        }
        // The badge is drawn only for a non-empty offerPercentage. The gradient gets the rounded
        // shape itself, and the inner padding after it sizes the pill around the text.
        if (inAppOptionModel.offerPercentage.length > 0) {
            Text(
                text = inAppOptionModel.offerPercentage,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = (12).scaledDp)
                    .background(
                        Brush.horizontalGradient(listOf(Color(0xFFFF7F44), Color(0xFFFF2D4C), Color(0xFFC000AF))),
                        RoundedCornerShape((12).scaledDp)
                    )
                    .clip(RoundedCornerShape((12).scaledDp))
                    .padding(horizontal = (14).scaledDp, vertical = (4).scaledDp),
                color = AppTheme.colors().white,
                fontSize = (10).scaledSp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

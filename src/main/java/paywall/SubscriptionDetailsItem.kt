/*
 * Draws a rounded card row. On the left, a weighted column holds a bold title and a message built
 * from priceText. When showBenefits is set, a right-aligned column adds a bold line and an offer
 * icon next to a label in the accent color. The global flag AppFlags.showCardBorder decides
 * whether a 1 dp border in the same color outlines the card. A 14 scaled dp gap follows the card.
 * WeeklyTrialLazyContent passes its isTrialActive value as showBenefits.
 */
package paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import dimens.scaledDp
import dimens.scaledSp
import app.compose.lambdas.VerticalSpacer
import com.melbemex.shortvideos.maker.templates.editor.R
import config.AppFlags
import theme.currentAppColors

/**
 * color tints the optional border, the offer icon and the offer label, while priceText is used
 * only as the message's format argument.
 */
class SubscriptionDetailsItem(private val color: Color, private val priceText: String, private val showBenefits: Boolean) {

        @Composable
        fun invoke(lazyItemScope: LazyItemScope) {
                                     // The modifier order is background, then the optional border,
                                     // then padding. Both the fill and the border use the same 10
                                     // scaled dp corner shape, and the padding insets the content
                                     // inside them. The border width is a fixed 1.dp while the
                                     // corners are scaled, so the outline stays one dp at any
                                     // scale. When the flag is off, .then receives a plain
                                     // Modifier and adds nothing.
                                     Row(
                                         modifier = Modifier
                                             .fillMaxWidth()
                                             .background(
                                                 color = currentAppColors().cardBackground,
                                                 shape = RoundedCornerShape(scaledDp(10))
                                             )
                                             .then(
                                                 if (AppFlags.showCardBorder) Modifier.border(
                                                     width = 1.dp,
                                                     color = color,
                                                     shape = RoundedCornerShape(scaledDp(10))
                                                 ) else Modifier
                                             )
                                             .padding(horizontal = scaledDp(12), vertical = scaledDp(10)),
                                         verticalAlignment = Alignment.CenterVertically
                                     ) {
                                             // weight(1f) gives this column whatever width the
                                             // right column leaves, so the right column keeps its
                                             // natural width and long left text wraps instead of
                                             // pushing it out.
                                             Column(modifier = Modifier.weight(1f)) {
                                                 Text(
                                                         text = stringResource(R.string.paywall_unlimited_export),
                                                         color = currentAppColors().textPrimary,
                                                     fontSize = scaledSp(11),
                                                     fontWeight = FontWeight.Bold
                                                 )
                                                 // priceText fills the resource's format argument, so
                                                 // the message changes with the price the caller
                                                 // supplies.
                                                 Text(
                                                         text = stringResource(
                                                             R.string.paywall_unlimited_export_message,
                                                             priceText
                                                         ),
                                                         color = currentAppColors().textSecondary,
                                                     fontSize = scaledSp(9),
                                                     fontWeight = FontWeight.Normal
                                                 )
                                             }

                                         // When showBenefits is false, no right column is emitted
                                         // and the weighted left column takes the full row width.
                                         if (showBenefits) {
                                             Column(horizontalAlignment = Alignment.End) {
                                                 // At 10 sp this line sits between the 11 sp title
                                                 // and the 9 sp message.
                                                 Text(
                                                         text = stringResource(R.string.unlimited_export_without_limitations),
                                                         color = currentAppColors().textPrimary,
                                                     fontSize = scaledSp(10),
                                                     fontWeight = FontWeight.Bold
                                                 )
                                                 // The icon and the label are centered vertically
                                                 // against each other.
                                                 Row(verticalAlignment = Alignment.CenterVertically) {
                                                     // OfferIcon receives the same accent color as the
                                                     // label beside it.
                                                     OfferIcon(color)
                                                     // A 3 scaled dp gap separates the icon from the
                                                     // label.
                                                     Spacer(modifier = Modifier.width(scaledDp(3)))
                                                     Text(
                                                             text = stringResource(R.string.time_limited_offer),
                                                             color = color,
                                                         fontSize = scaledSp(9),
                                                         fontWeight = FontWeight.SemiBold
                                                     )
                                                 }
                                             }
                                         }
                                     }
                                     // The spacer follows the Row, outside the card, so the 14 dp
                                     // gap is not filled.
                                     VerticalSpacer(scaledDp(14))
                                 }
    }

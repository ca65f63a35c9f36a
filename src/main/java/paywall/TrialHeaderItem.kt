/*
 * Draws the paywall's top section as a vertical run of views: a spacer, a 110 scaled dp tinted
 * finger_touch image, a centered upper-case title, a centered price line built from priceText, and
 * a bold label. Spacers of 26, 14, 6, 14 and 8 scaled dp separate the parts. mintAccent is used
 * only for the icon tint, and priceText only for the price line. invoke ignores the scope it
 * receives.
 */
package paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import dimens.scaledDp
import dimens.scaledSp
import app.compose.lambdas.VerticalSpacer
import com.melbemex.shortvideos.maker.templates.editor.R
import app.ui.theme.appColors as currentAppColors

/** First item: tinted icon, upper-case title, price subtitle and "no payment due now" label. */
class TrialHeaderItem(private val mintAccent: Color, private val priceText: String) {

    @Composable
    fun invoke(lazyItemScope: LazyItemScope) {
            VerticalSpacer(scaledDp(26))

            val vectorPainter = painterResource(R.drawable.finger_touch)

            // Tints the icon with the accent color (SrcIn)
            val filter = BlendModeColorFilter(mintAccent, BlendMode.SrcIn)
            // With SrcIn, the drawable's alpha keeps its shape while every visible pixel takes
            // mintAccent, so the drawable's own colors never show. ContentScale.Fit keeps the
            // aspect ratio inside the 110 dp square.
            Image(
                painter = vectorPainter,
                contentDescription = "",
                modifier = Modifier
                    .size(scaledDp(110)),
                contentScale = ContentScale.Fit,
                colorFilter = filter
            )

            VerticalSpacer(scaledDp(14))
            // Kotlin's uppercase() uses invariant locale rules, so the title is converted the same
            // way on any device locale.
            Text(
                text = stringResource(R.string.paywall_main_title).uppercase(),
                modifier = Modifier.fillMaxWidth(),
                color = currentAppColors().textPrimary,
                fontSize = scaledSp(18),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold
            )
            VerticalSpacer(scaledDp(6))
            // The 13 sp line height above a 10 sp font leaves spacing between lines if the
            // formatted price text wraps.
            Text(
                text = stringResource(R.string.paywall_price_text, priceText),
                modifier = Modifier.fillMaxWidth(),
                color = currentAppColors().textSecondary,
                fontSize = scaledSp(10),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Normal,
                lineHeight = scaledSp(13)
            )
            VerticalSpacer(scaledDp(14))
            // Unlike the title and price line, this text has neither fillMaxWidth nor
            // TextAlign.Center, so its horizontal placement is left to the surrounding item.
            Text(
                text = stringResource(R.string.no_payment_due_now),
                color = currentAppColors().textPrimary,
                fontSize = scaledSp(11),
                fontWeight = FontWeight.Bold,
            )
            // This trailing 8 dp gap separates the header from the feature list item that follows.
            VerticalSpacer(scaledDp(8))
    }

}

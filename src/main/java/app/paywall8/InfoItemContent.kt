/*
 * Shows the paywall heading as centred white text, between spacers of 8 and 16 scaled dp. The text
 * comes from the config when it is present and from a string resource otherwise, and written "\n"
 * sequences are turned into real line breaks first.
 */
package app.paywall8

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import dimens.scaledDp
import dimens.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.inapp.models.PaywallMainConfig
import app.ui.theme.ColorPalette
import com.melbemex.shortvideos.maker.templates.editor.R

@Composable
fun InfoItemContent(info: PaywallMainConfig?) {
    VerticalSpacer(scaledDp(8))
    // If info is null, or its topHeaderText is null, the heading falls back to the
    // paywall_3_heading string.
    val heading = info?.topHeaderText ?: stringResource(R.string.paywall_3_heading)

    // Literal "\n" sequences in the configured text become real line breaks.
    var subscriptionTitle = heading.replace("\\n", "\n")
        .split("\n")

    // The pieces are joined again with "\n". For ["Go", "Pro"] the builder holds "Go", a line
    // break, then "Pro".
    val builder = StringBuilder()
    builder.append(subscriptionTitle.firstOrNull() ?: stringResource(R.string.paywall_3_heading))
    if (subscriptionTitle.size > 1) {
        for (i in 1 until subscriptionTitle.size) {
            builder.append("\n")
            builder.append(subscriptionTitle[i])
        }
    }

    // The line height of 24 scaled sp is only slightly larger than the 22 sp font, so the broken
    // heading lines sit close together.
    Text(
        text = AnnotatedString(builder.toString()),
        color = ColorPalette.White,
        fontSize = scaledSp(22),
        fontWeight = FontWeight.ExtraBold,
        textAlign = TextAlign.Center,
        lineHeight = scaledSp(24)
    )

    VerticalSpacer(scaledDp(16))
}

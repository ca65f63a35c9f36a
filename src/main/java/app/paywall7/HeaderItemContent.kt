/*
 * Builds the top of the paywall list: a two-part title whose second word sits in a rounded badge,
 * followed by centered supporting text. All text is white, with fixed spacing above and below.
 * Every string comes from the optional config, with a fallback when the config or field is null.
 */
package app.paywall7

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.compose.lambdas.VerticalSpacer
import app.inapp.models.PaywallMainConfig
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import dimens.scaledDpInt
import dimens.scaledSp

@Composable
internal fun LazyItemScope.HeaderItemContent(
    info: PaywallMainConfig?
) {
    VerticalSpacer(scaledDpInt(8))
    Row(
        modifier = Modifier.padding(horizontal = scaledDpInt(3)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shows the first space-separated word of topHeaderText, for example "Go" from "Go
        // Premium". Only a null config or null header uses the string resource.
        Text(
            text = info?.topHeaderText?.split(" ")?.getOrNull(0) ?: stringResource(app.pd.R.string.change),
            color = ColorPalette.White,
            fontSize = scaledSp(24),
            fontFamily = TextStyles.BoldFont,
            textAlign = TextAlign.Center
        )

        // The second word goes in the badge. With a one-word header such as "Go", getOrNull(1) is
        // null and "PRO" is shown instead. The first padding acts as a margin outside the colored
        // pill, and the second pads the text inside it.
        Text(
                text = info?.topHeaderText?.split(" ")?.getOrNull(1) ?: "PRO",
        modifier = Modifier
            .padding(horizontal = scaledDpInt(8), vertical = scaledDpInt(2))
            .background(AppTheme.getThemeStyle().badgeColor, RoundedCornerShape(scaledDpInt(18)))
            .padding(horizontal = scaledDpInt(20), vertical = scaledDpInt(3)),
        color = ColorPalette.White,
        fontSize = scaledSp(22),
        fontFamily = TextStyles.BoldFont,
        textAlign = TextAlign.Center
        )
    }

    // The replace below turns each literal backslash-n pair in the config text into a real line
    // break before display.
    val htmlContent = info?.supportiveText ?: stringResource(app.pd.R.string.hi)
    Text(
        text = buildAnnotatedString { append(htmlContent.replace("\\n", "\n")) },
        color = ColorPalette.White,
        fontSize = scaledSp(12),
        textAlign = TextAlign.Center
    )

    VerticalSpacer(scaledDpInt(16))
}

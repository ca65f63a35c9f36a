/*
 * Draws the paywall's text block as one lazy-list item: a 24sp bold white centered heading, then a
 * 12sp body in the theme text color, with spacers of 8, 6 and 20 scaled dp around them. Each text
 * comes from the config item when both the item and that field are non-null, and otherwise from a
 * string resource, so a null item still renders. It must be invoked from composition inside a
 * LazyItemScope.
 */
package app.paywall.ui2

import com.melbemex.shortvideos.maker.templates.editor.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import dimens.scaledDpInt
import dimens.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import app.inapp.models.PaywallMainConfig

class InfoTextItem(
    private val viewModel: OthersUIStateControlsViewModel,
    private val item: PaywallMainConfig?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) = with(scope) {
        VerticalSpacer(8.scaledDpInt)
        // The heading shows either the top heading, with its second line highlighted, or the
        // supportive text. (The flag is the view model's busy state, which also hides the other
        // paywalls' titles.)
        val isSupportiveTextShown = viewModel.isBusy.value
        val item = item
        // Only the first two lines of the top heading are used. For example, a heading with the
        // three lines Go, Premium and Now shows Go plain and Premium highlighted, and Now is
        // dropped. A one-line heading shows unstyled.
        val headingText = if (!isSupportiveTextShown) {
            val query = item?.topHeaderText ?: stringResource(R.string.paywall_heading)
            val lines = query.split("\n")
            val line = lines.firstOrNull() ?: stringResource(R.string.paywall_heading_line1)
            buildAnnotatedString {
                append(line)
                if (lines.size > 1) {
                    // The highlight covers the newline and the second line.
                    withStyle(SpanStyle(color = AppTheme.getThemeStyle().highlightColor)) {
                        append("\n" + lines[1])
                    }
                }
            }
        } else {
            val query = item?.supportiveText ?: stringResource(R.string.paywall_heading_line2)
            // Here, and for the body text, a literal backslash followed by n in the config becomes
            // a real line break. The heading branch above splits only on real newlines.
            AnnotatedString(query.replace("\\n", "\n"))
        }
        Text(
            headingText,
            color = ColorPalette.White,
            fontSize = 24.scaledSp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 24.scaledSp,
        )
        VerticalSpacer(6.scaledDpInt)
        val query = item?.otherText ?: stringResource(R.string.paywall_supportive_text)
        // The body is split on line breaks and rejoined with the same separator, so the shown text
        // equals the replaced string. For example, A, backslash-n, B shows as A and B on two
        // lines.
        val strings = query.replace("\\n", "\n").split("\n")
        val body = StringBuilder(strings.firstOrNull() ?: stringResource(R.string.paywall_supportive_text))
        for (i in 1 until strings.size) {
            body.append("\n")
            body.append(strings[i])
        }
        Text(
            AnnotatedString(body.toString()),
            color = AppTheme.getThemeStyle().textColor,
            fontSize = 12.scaledSp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 14.scaledSp,
        )
        VerticalSpacer(20.scaledDpInt)
    }
}

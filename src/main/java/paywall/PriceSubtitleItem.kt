/*
 * Shows one centered line of small secondary text, then a 100 scaled dp spacer. The trial flag
 * picks which formatted resource receives the amount.
 */
package paywall

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import dimens.scaledDp
import dimens.scaledSp
import app.compose.lambdas.VerticalSpacer
import com.melbemex.shortvideos.maker.templates.editor.R
import app.ui.theme.appColors

/** Last item: renewal or price subtitle followed by bottom spacing. */
class PriceSubtitleItem(private val isTrialActive: Boolean, private val amount: String) {

    @Composable
    fun invoke(lazyItemScope: LazyItemScope) {
            // The amount is inserted as given into either resource, so it must already be
            // formatted for display.
            val subtitle = if (isTrialActive) {
                stringResource(R.string.then_auto_renews_at, amount)
            } else {
                stringResource(R.string.just_per_year_cancel_anytime, amount)
            }

            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                color = appColors().textSecondary,
                fontSize = scaledSp(8),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Normal,
                lineHeight = scaledSp(10)
            )
            // This item is added last in WeeklyTrialLazyContent, so this gap becomes the trailing
            // space of the whole list.
            VerticalSpacer(scaledDp(100))
    }
}

/*
 * Shows a bold title, then three showStarRating blocks, with 8 scaled dp between blocks and 10
 * scaled dp at the end. The class holds no state and ignores the scope it is given.
 * WeeklyTrialLazyContent reaches it through SectionLambdaHolder's shared lambda rather than a new
 * lambda per item.
 */
package paywall

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import dimens.scaledDp
import dimens.scaledSp
import app.compose.lambdas.VerticalSpacer
import com.melbemex.shortvideos.maker.templates.editor.R
import app.ui.theme.appColors as currentAppColors
import paywall.showStarRating

class PaywallIntroItem {
    @Composable
    fun invoke(lazyItemScope: LazyItemScope) {
                        Text(
                            text = stringResource(R.string.unlock_all_pro_features),
                            color = currentAppColors().textPrimary,
                            fontSize = scaledSp(11),
                            fontWeight = FontWeight.Bold
                        )
                        VerticalSpacer(scaledDp(8))
                        // Each call takes two string resource ids, and each of the three calls
                        // keeps the same pattern.
                        showStarRating(
                            R.string.all_features_free,
                            R.string.watermark_free
                        )
                        VerticalSpacer(scaledDp(8))
                        showStarRating(
                            R.string.professional_1080p_4k_quality,
                            R.string.higher_quality_extended_1080p_4k_quality_export_setting
                        )
                        VerticalSpacer(scaledDp(8))
                        showStarRating(
                            R.string.unlimited_subscription,
                            R.string.cancel_anytime
                        )
                        // This closing gap is 10 dp rather than the 8 dp used between blocks,
                        // which separates the section from the next list item.
                        VerticalSpacer(scaledDp(10))
                }
}

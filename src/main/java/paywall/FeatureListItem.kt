/*
 * Renders a rounded card of six benefit rows, followed by a 10 scaled dp gap, as one item of a
 * lazy list. The class holds only an accent color, which it passes unchanged to every row. invoke
 * takes the item scope but never uses it.
 */
package paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dimens.scaledDp
import app.compose.lambdas.VerticalSpacer
import com.melbemex.shortvideos.maker.templates.editor.R
import app.ui.theme.appColors as currentAppColors
import paywall.showStatusRow as BenefitCheckRow

class FeatureListItem(private val color: Color) {

    @Composable
    fun invoke(lazyItemScope: LazyItemScope) {
            // The background comes before the padding, so the rounded fill covers the padded area
            // and the padding only insets the rows.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = currentAppColors().cardBackground,
                        shape = RoundedCornerShape(scaledDp(10))
                    )
                    .padding(vertical = scaledDp(6), horizontal = scaledDp(4))
            ) {
                // First two benefits are shown as included
                BenefitCheckRow(R.string.access_to_all_videos_pro_advanced_sets_level, true, color)
                BenefitCheckRow(R.string.all_ai_tools_unlimited_quota_level, true, color)
                // These four rows pass false where the first two pass true, so the flag decides
                // each row's state, not its position.
                BenefitCheckRow(R.string.no_watermark_pure_content, false, color)
                BenefitCheckRow(R.string.text_to_speech_auto_caption_generation, false, color)
                BenefitCheckRow(R.string.export_quality_1080p_4k_benefit, false, color)
                BenefitCheckRow(R.string.unlimited_subscription_benefit, false, color)
            }

            // The spacer sits outside the Column, so the gap below the card is not filled with the
            // card background.
            VerticalSpacer(scaledDp(10))
    }
}

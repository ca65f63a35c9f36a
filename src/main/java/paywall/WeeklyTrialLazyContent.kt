/*
 * Adds six items to a lazy column, in a fixed order: header, feature list, slider, subscription
 * details, intro section and price subtitle. Each item builds a new renderer from the constructor
 * values. The two mutable states are only forwarded to the slider.
 */
package paywall

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/** Items of the weekly trial paywall's lazy column. */
class WeeklyTrialLazyContent(
    private val mintAccent: Color,
    private val priceText: String,
    private val textColor: Color,
    private val scrollProgress: MutableState<Float>,
    private val currentPosition: MutableIntState,
    private val isTrialActive: Boolean
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        scope.item {
            TrialHeaderItem(
                mintAccent,
                priceText
            ).invoke(this)
        }
        // Feature check list
        scope.item {
            FeatureListItem(
                textColor
            ).invoke(this)
        }

        scope.item {
            // The slider gets the shared scroll progress and position states, so changes to them
            // show up here.
            SliderItemContent(scrollProgress, textColor, currentPosition).invoke(this)
        }

        scope.item {
            // isTrialActive is passed as the showBenefits flag, which shows or hides the card's
            // right column.
            SubscriptionDetailsItem(textColor, priceText, isTrialActive).invoke(this)
        }

        // The intro needs no values, so one shared lambda from the holder serves as its content.
        scope.item(content = SectionLambdaHolder.sectionContent)

        scope.item {
            PriceSubtitleItem(isTrialActive, priceText).invoke(this)
        }
    }
}

/*
 * Shows a single-choice onboarding screen that asks for the creator type and lists the interest
 * images in a horizontal row. Tapping an item selects it, and tapping the same item again clears
 * the selection. The chosen position lives in remembered Compose state, which the row items read
 * and write and which handleNextClick reads. Both the forward icon and the back press go through
 * handleNextClick. It stores and logs the chosen title, or logs "skipped", and then always calls
 * onNextClick.
 */
package onboarding

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.LeafNode
import com.melbemex.shortvideos.maker.templates.R
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.paywall8.showAlignedIcon
import options.HowOftenOptionRow
import analytics.events.AnalyticsCore
import analytics.events.ScreenViewEvents
import app.inapp.models.NewBoardingModel
import app.inapp.models.OnboardingImageLists
import app.prefs.PreferenceUtils
import app.ui.theme.AppTheme
import app.util.UiUtils

class InterestsNode(
    nodeContext: NodeContext,
    internal val context: Context,
    private val onNextClick: () -> Unit
) : LeafNode(nodeContext) {

    @Composable
    override fun Content(modifier: Modifier) {

        // This sits in the composable body rather than in an effect, so it runs on each
        // composition of Content.
        ScreenViewEvents.logScreenView("Creater Type")

        // Filled once by remember, so recompositions keep the same list and the same model objects
        // that handleNextClick later marks active.
        val interestList = remember { mutableStateListOf(*OnboardingImageLists.interestImages.toTypedArray()) }

        // Null means nothing is chosen; otherwise it holds a position in interestList.
        val selectedIndex = remember { mutableStateOf<Int?>(null) }

        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(scaledDpInt(8))

            // Title
            Text(
                text = stringResource(R.string.what_s_your_creator_type),
                modifier = Modifier.fillMaxWidth(fraction = 1f),
                color = AppTheme.getThemeStyle().titleText,
                fontSize = scaledSp(20),
                fontFamily = UiUtils.getInterFont(FontWeight.Bold),
                textAlign = TextAlign.Center,
                lineHeight = scaledSp(20)
            )

            // Subtitle
            Text(
                text = stringResource(R.string.help_us_know_you_ll_find_new_content_you_want_in_our_library),
                modifier = Modifier.fillMaxWidth(fraction = 1f),
                color = AppTheme.getThemeStyle().hintText,
                fontSize = scaledSp(13),
                fontFamily = UiUtils.getInterFont(FontWeight.Medium),
                textAlign = TextAlign.Center,
                lineHeight = scaledSp(13)
            )

            // Options
            LazyRow(
                modifier = Modifier
                    .padding(scaledDpInt(12))
                    .fillMaxWidth(fraction = 1f)
                    .weight(1f)
            ) {
                // Each row compares its own position with the shared selection, so at most one row
                // is drawn as edited at a time.
                itemsIndexed(interestList) { index, model ->
                    val isTheSame = (selectedIndex.value == index)
                    HowOftenOptionRow(
                        context = context,
                        boardingModel = model,
                        isEdited = isTheSame,
                        onItemClick =  {
                            if (selectedIndex.value == index) {
                                // Tapping the selected row again clears it. With selection 2,
                                // tapping 2 gives null, and tapping 4 gives 4.
                                selectedIndex.value = null
                            } else {
                                selectedIndex.value = index
                            }
                        },
                    )
                }
            }

            Box(modifier = Modifier.padding(vertical = scaledDpInt(5)), contentAlignment = Alignment.Center) {
                // The forward icon does not require a selection; handleNextClick treats no
                // selection as a skip.
                showAlignedIcon(onClick = {
                   handleNextClick(selectedIndex,interestList)

                })
            }
        }

        // Back press skips the selection the same way as the next button
        BackHandler {
            // Back press advances the flow instead of leaving it.
            handleNextClick(selectedIndex,interestList)
        }
    }

    /**
     * Expects selectedIndex to be null or a valid position in interestList; both come from the
     * same remembered state in Content.
     */
    fun handleNextClick(selectedIndex:MutableState<Int?>,interestList:SnapshotStateList<NewBoardingModel>) {
        // The chosen model's isActive is set to true, and other models are not reset here.
        selectedIndex.value?.let { selected ->
            val usageItems = interestList[selected].apply { isActive = true }
            // Saves the title under the "user_category" key, in the same value-then-key order
            // PaywallNode uses for "onBoardingDone".
            PreferenceUtils.putValue(context, usageItems.title, "user_category")
            // Also keeps the title in memory for analytics.
            AnalyticsCore.userCategory = usageItems.title
            ScreenViewEvents.logOnboardingSelection("Creater Type",usageItems.title)
        } ?: run {
            // With nothing selected, only a "skipped" selection event is logged.
            ScreenViewEvents.logOnboardingSelection("Creater Type","skipped")
        }
        // Runs after the storing and logging in both branches, so navigation happens whether or
        // not a choice was made.
        onNextClick()
    }
}

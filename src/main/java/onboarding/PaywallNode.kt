/*
 * Decides whether the onboarding paywall is launched or skipped, based on the view model's
 * isLoading flag. The remote reward-day string is parsed into a list, and that list decides
 * whether onboarding is marked done before moving on. When loading is false, the paywall is
 * launched with OnboardingActionFunction kind 1 as its callback.
 */
package onboarding

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.LeafNode
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import org.koin.androidx.compose.koinViewModel
import app.remotes.Remotes
import app.util.UiUtils
import app.prefs.PreferenceUtils
import app.paywall2.launchPaywall
import app.dispatch.OnboardingActionFunction
import analytics.events.ScreenViewEvents

class PaywallNode(
    nodeContext: NodeContext,
    private val context: Context,
    private val onNextClick: () -> Unit
) : LeafNode(nodeContext) {

    @Composable
    override fun Content(modifier: Modifier) {
        LaunchedEffect(Unit) {
            ScreenViewEvents.logScreenView("OnboardingNew PaywallNew")
        }

        val othersUIStateControlsViewModel: OthersUIStateControlsViewModel = koinViewModel()

        // For example, "1,,3,7" becomes [1, 3, 7]: doubled commas are merged and blank entries
        // dropped.
        val days = Remotes.rewardDayRange.replace(",,", ",").split(",").filter { it.isNotBlank() }
        // False only when there are at most three entries and one of them is exactly "3"; "1,3,7"
        // gives false, and "1,3,5,7" gives true.
        val showPaywall = days.size > 3 || !days.contains("3")

        // Re-runs each time isLoading changes, so each change either advances the flow or launches
        // the paywall.
        LaunchedEffect(othersUIStateControlsViewModel.isLoading.value)
        {
            if(othersUIStateControlsViewModel.isLoading.value)
            {
                // Only when the paywall is not shown is the three-day flag set and onboarding
                // saved as done.
                if (!showPaywall) {
                    UiUtils.isShowOnboarding3Day = true
                    PreferenceUtils.putValue(context, true, "onBoardingDone")
                }
                onNextClick()
            }

            else
                {
                    context.launchPaywall("onboarding_new", Remotes.onboardingPaywallConfig, OnboardingActionFunction(othersUIStateControlsViewModel, 1) as () -> Unit)

                }
        }

        // Back press is ignored on this screen
        BackHandler {}
    }

}

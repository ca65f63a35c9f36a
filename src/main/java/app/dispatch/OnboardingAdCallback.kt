package app.dispatch

import app.dashboard.compose.DashboardLauncher
import app.prefs.PreferenceUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_three.OnBoardingActivityShort

/**
 * What follows the short onboarding's placement when no paywall opens (kind 2, the only kind the
 * code builds): onboarding is stored as done and the dashboard opens, as it does for premium users
 * (OnboardingActions kind 1).
 */
class OnboardingAdCallback(private val activity: OnBoardingActivityShort, private val kind: Int) : () -> Unit {
    override fun invoke() {
        PreferenceUtils.put(activity, true, "onBoardingDone")
        DashboardLauncher.openMainDashboard(activity, null, false, true)
    }
}

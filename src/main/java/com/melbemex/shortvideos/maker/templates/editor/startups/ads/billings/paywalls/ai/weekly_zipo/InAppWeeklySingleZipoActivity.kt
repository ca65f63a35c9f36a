/*
 * Shows the single weekly paywall through PaywallContentLambda and routes the user once it is
 * done. onCreate fills the source and paywallType fields from the intent extras, with defaults
 * when they are missing. It logs a display event and a paywall_open purchase event, then sets the
 * Compose content with this activity and the remote subtitle. routeAfterPaywall relies on source
 * being set by then, runs at most one branch, and always ends with a transition-based finish.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_zipo

import androidx.activity.enableEdgeToEdge
import analytics.events.PurchaseAnalytics
import analytics.events.EventLogger
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.appcompat.app.AppCompatActivity
import app.ui3.PaywallContentLambda
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_four.OnBoardingActivityIntro
import app.inapp.models.InAppOptionModel
import app.dashboard.compose.TemplateNavigator
import app.dashboard.compose.DashboardLauncher
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.PreferenceUtils
import app.remotes.Remotes
import app.util.UiUtils
import app.util.DebugLog

class InAppWeeklySingleZipoActivity : AppCompatActivity() {

    /**
     * Holds the "from" extra, or "onboarding_indicator" when the extra is missing.
     */
    var source: String = ""
    var paywallType: String = ""
    lateinit var selectedSubscription: InAppOptionModel

    private val viewModel: OthersUIStateControlsViewModel by viewModel()

    companion object {
        // Read by the paywall's selection action (app.captions.DispatchingLambda); always 0.
        @JvmField val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DebugLog.logKmp("startingActivity----->>>>InAppWeeklySingleZipoActivity")
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        source = intent?.getStringExtra("from") ?: "onboarding_indicator"
        paywallType = intent?.getStringExtra("paywallType") ?: "I: Weekly Zipo"
        // The value is read once at creation and passed into the content, so a later change in
        // Remotes does not reach this composition.
        val subtitle = Remotes.subtitleKey

        EventLogger.logEvent("premium_ob_zipo_display")
        PurchaseAnalytics.logPurchaseEvent(
            source,
            paywallType,
            "paywall_open",
            "viewing"
        )
        setContent {

            // Invoked with the current composer from inside setContent, and given this activity
            // and the subtitle.
            PaywallContentLambda(this@InAppWeeklySingleZipoActivity, subtitle).invoke(currentComposer, 0)
        }
    }


    // Sends the user on according to where the paywall was opened from, then closes it.
    fun routeAfterPaywall() {
        // Example: source "intro_onboarding" starts OnBoardingActivityIntro and then closes this
        // screen. "dashboard_long" only sets UiUtils.initialized and touches no preference.
        when (source) {
            "intro_onboarding" -> {
                val intent = Intent(this, OnBoardingActivityIntro::class.java)
                startActivity(intent)
            }
            "onboarding", "onboarding_short", "onboarding_indicator" -> {
                UiUtils.initialized = true
                // Stored before the dashboard is opened.
                PreferenceUtils.putValue(this, true, "onBoardingDone")
                DashboardLauncher.openMainDashboard(this)
            }
            "export_paywall", "export_paywall_rewarded" -> {
                viewModel.isExporting.value = true
            }
            "dashboard_long" -> {
                UiUtils.initialized = true
            }
            "settings_premium" -> {}
            "onboarding_new" -> {
                // Only the loading flag is set; no screen is started for this source.
                viewModel.isLoading.value = true
            }
        }

        // Every source reaches this line, including values that match no branch.
        TemplateNavigator.finishWithTransition(activity = this)
    }
}

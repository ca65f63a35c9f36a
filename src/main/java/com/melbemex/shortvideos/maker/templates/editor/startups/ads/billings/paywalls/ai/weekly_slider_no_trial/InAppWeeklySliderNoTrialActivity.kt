/*
 * Shows a weekly slider paywall without a trial as a Compose screen, records that it opened, and
 * later decides where the user goes once the paywall is done. onCreate reads the "from" and
 * "paywallType" extras into the source and paywallType fields. It logs a display event and a
 * paywall_open purchase event with them, then passes this activity and the remote subtitle key to
 * PaywallContent. routeAfterPaywall branches on the same source field, so it depends on onCreate
 * having set source first.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_no_trial

import androidx.activity.enableEdgeToEdge
import analytics.events.PurchaseAnalytics
import analytics.events.EventLogger
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.appcompat.app.AppCompatActivity
import app.ui.sections.PaywallContent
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

class InAppWeeklySliderNoTrialActivity : AppCompatActivity() {

    /**
     * Set in onCreate; when the "from" extra is absent it becomes "onboarding_indicator", so such
     * a launch is routed as an onboarding paywall.
     */
    var source: String = ""
    var paywallType: String = ""
    lateinit var selectedSubscription: InAppOptionModel

    /**
     * Koin resolves this lazily on first access, and the shown code only accesses it inside
     * routeAfterPaywall.
     */
    private val viewModel: OthersUIStateControlsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        DebugLog.logKmp("startingActivity----->>>>InAppWeeklySliderNoTrialActivity")
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Both fields are read before any logging because every purchase event below carries them.
        source = intent?.getStringExtra("from") ?: "onboarding_indicator"
        paywallType = intent?.getStringExtra("paywallType") ?: "J0: Weekly Slider No Trial"
        val subTitleKey = Remotes.subtitleKey
        EventLogger.logEvent("premium_ob_slider_display")
        PurchaseAnalytics.logPurchaseEvent(
            source,
            paywallType,
            "paywall_open",
            "viewing"
        )

        setContent {

            // The content receives this activity instance and the subtitle key read above, and it
            // is called with the current composer so that it runs inside this composition.
            PaywallContent(this@InAppWeeklySliderNoTrialActivity, subTitleKey).invoke(currentComposer, 0)
        }
    }


    // Sends the user on according to where the paywall was opened from, then closes it.
    fun routeAfterPaywall() {
        // Example: with no "from" extra, source is "onboarding_indicator", so onboarding is marked
        // done in preferences, the dashboard opens and the screen then closes. For
        // "settings_premium" or any unlisted value, nothing happens here and only the closing step
        // runs.
        when (source) {
            "intro_onboarding" -> {
                val intent = Intent(this, OnBoardingActivityIntro::class.java)
                startActivity(intent)
            }

            "onboarding", "onboarding_short", "onboarding_indicator" -> {
                UiUtils.initialized = true
                PreferenceUtils.putValue(this, true, "onBoardingDone")
                DashboardLauncher.openMainDashboard(this)
            }

            "export_paywall", "export_paywall_rewarded" -> {
                // Only view-model flags are set here; this branch starts no screen of its own.
                viewModel.isExporting.value = true
            }

            "dashboard_long" -> {
                UiUtils.initialized = true
            }

            "settings_premium" -> {}
            "onboarding_new" -> {
                viewModel.isLoading.value = true
            }
        }

        // Runs after every branch, including when no branch matches.
        TemplateNavigator.finishWithTransition(activity = this)
    }
}

/*
 * Shows the weekly slider paywall with a trial through ProductContentLambda and routes the user
 * afterwards. onCreate turns the "from" and "paywallType" extras into the source and paywallType
 * fields, with defaults when they are missing. It then logs a display event and a paywall_open
 * purchase event before setting the Compose content. routeAfterPaywall reads source to pick one
 * follow-up action and then calls finish().
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_trial

import androidx.activity.enableEdgeToEdge
import analytics.events.PurchaseAnalytics
import analytics.events.EventLogger
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.appcompat.app.AppCompatActivity
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_four.OnBoardingActivityIntro
import app.inapp.models.InAppOptionModel
import app.dashboard.compose.DashboardLauncher
import org.koin.androidx.viewmodel.ext.android.viewModel
import paywall.ProductContentLambda
import app.prefs.PreferenceUtils
import app.remotes.Remotes
import app.util.UiUtils
import app.util.DebugLog

class InAppWeeklySliderTrialActivity : AppCompatActivity() {

    /**
     * Read by routeAfterPaywall; a missing "from" extra leaves it at "onboarding_indicator", which
     * the onboarding branch handles.
     */
    var source: String = ""
    var paywallType: String = ""
    lateinit var selectedSubscription: InAppOptionModel

    /**
     * Obtained through Koin and scoped to this activity; only its isExporting and isLoading flags
     * are written here.
     */
    private val viewModel: OthersUIStateControlsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        DebugLog.logKmp("startingActivity----->>>>InAppWeeklySliderTrialActivity")
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        source = intent?.getStringExtra("from") ?: "onboarding_indicator"
        // The default label differs from the no-trial paywall's label, so analytics can tell the
        // two apart when no extra is given.
        paywallType = intent?.getStringExtra("paywallType") ?: "J1: Weekly Slider Trial"
        val subTitleKey = Remotes.subtitleKey

        EventLogger.logEvent("premium_ob_slider_trial_display")
        PurchaseAnalytics.logPurchaseEvent(
            source,
            paywallType,
            "paywall_open",
            "viewing"
        )

        setContent {

            // The activity itself and the subtitle key are handed to the content, which is called
            // with the current composer inside setContent.
            ProductContentLambda(this@InAppWeeklySliderTrialActivity, subTitleKey).invoke(currentComposer, 0)
        }
    }


    // Sends the user on according to where the paywall was opened from, then closes it.
    fun routeAfterPaywall() {
        // Example: source "onboarding_short" sets UiUtils.initialized, stores true under
        // "onBoardingDone" and opens the main dashboard. "export_paywall_rewarded" only raises the
        // exporting flag.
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

        // Unlike the other paywalls in this document, this one closes with a plain finish() and no
        // custom transition.
        finish()
    }
}

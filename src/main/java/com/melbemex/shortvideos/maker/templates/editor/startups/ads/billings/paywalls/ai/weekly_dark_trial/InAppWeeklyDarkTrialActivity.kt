/*
 * Shows a dark weekly trial paywall in Compose and routes the user onward when it closes. onCreate
 * fills fromSource and paywallType from the intent extras, or from defaults when they are missing.
 * It logs a trial display event and a paywall_open purchase event, then hands the activity and the
 * remote subtitle value to WeeklyTrialContent. onPaywallClosed picks one action based on
 * fromSource and then always calls finish().
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_trial

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.appcompat.app.AppCompatActivity
import analytics.events.EventLogger
import analytics.events.PurchaseAnalytics
import app.paywall3.WeeklyTrialContent
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_four.OnBoardingActivityIntro
import androidx.activity.enableEdgeToEdge
import app.inapp.models.InAppOptionModel
import app.dashboard.compose.DashboardLauncher
import app.prefs.PreferenceUtils
import app.remotes.Remotes
import org.koin.viewmodel.resolveViewModel
import org.koin.android.ext.android.getKoinScope
import app.util.DebugLog
import app.util.UiUtils

class InAppWeeklyDarkTrialActivity : AppCompatActivity() {
    lateinit var selectedSubscription: InAppOptionModel

    var fromSource: String = ""
    var paywallType: String = ""

    /**
     * The view model is tied to this activity's own store. The lazy block runs on first use, which
     * happens only in the export and onboarding_new branches.
     */
    private val viewModel: OthersUIStateControlsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            OthersUIStateControlsViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DebugLog.log("startingActivity----->>>>InAppWeeklyDarkTrialActivity")
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // If "from" is absent, closing behaves as the onboarding_indicator case: it sets the flags
        // and opens the dashboard.
        fromSource = intent?.getStringExtra("from") ?: "onboarding_indicator"
        paywallType = intent?.getStringExtra("paywallType") ?: "K1: Weekly Dark Trial"

        // The subtitle is captured here, so later changes to Remotes.subtitleKey are not seen
        // until onCreate runs again.
        val PAYWALL_TEXT = Remotes.subtitleKey
        EventLogger.logEvent("premium_ob_dark_trial_display")
        PurchaseAnalytics.logPurchaseEvent(
            fromSource,
            paywallType,
            "paywall_open",
            "viewing"
        )

        setContent {
            // The content is invoked with currentComposer and 0 from inside setContent, so it
            // joins this composition.
            WeeklyTrialContent(this@InAppWeeklyDarkTrialActivity, PAYWALL_TEXT).invoke(currentComposer, 0)
        }

    }

    // Continues the flow according to where the paywall was opened from, then closes the paywall.
    fun onPaywallClosed() {

        if (fromSource.equals("export_paywall") ||
            fromSource.equals("export_paywall_rewarded")
        ) {
            // Both export sources share this single branch. They only raise isExporting and do not
            // navigate.
            viewModel.isExporting.value = true
        } else if (fromSource.equals("onboarding_indicator")) {
            UiUtils.initialized = true
            // The three onboarding sources repeat the same steps: set initialized, persist
            // onBoardingDone, then open the dashboard.
            PreferenceUtils.saveValue(this, true, "onBoardingDone")
            DashboardLauncher.openMainDashboard(this)
        } else if (fromSource.equals("onboarding")) {
            UiUtils.initialized = true
            PreferenceUtils.saveValue(this, true, "onBoardingDone")
            DashboardLauncher.openMainDashboard(this)
        } else if (fromSource.equals("onboarding_short")) {
            UiUtils.initialized = true
            PreferenceUtils.saveValue(this, true, "onBoardingDone")
            DashboardLauncher.openMainDashboard(this)
        } else if (fromSource.equals("settings_premium")) {
            fromSource.equals("settings_premium")
        } else if (fromSource.equals("dashboard_long")) {
            // This source only sets initialized. No screen is opened, so finish() returns the user
            // to the previous screen.
            UiUtils.initialized = true
        } else if (fromSource.equals("intro_onboarding")) {
            val intent =
                android.content.Intent(this, OnBoardingActivityIntro::class.java)
            startActivity(intent)

        } else if (fromSource.equals("onboarding_new")) {
            // This raises isLoading on the view model resolved above, just before the activity
            // finishes.
            viewModel.isLoading.value = true
        }
        // This is reached for every fromSource, including values that matched no branch.
        finish()
    }

}

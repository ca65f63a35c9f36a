/*
 * Shows a single-option weekly paywall through Paywall4Content and routes the user onward when it
 * closes. onCreate first resolves fromSource and paywallType from the intent extras, using
 * defaults when they are absent. It then logs a slide display event and a paywall_open purchase
 * event before setting the content. onPaywallClosed maps fromSource to one follow-up action and
 * always ends with finish().
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_single

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import analytics.events.EventLogger
import analytics.events.PurchaseAnalytics
import app.paywall4.Paywall4Content
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_four.OnBoardingActivityIntro
import androidx.activity.enableEdgeToEdge
import app.inapp.models.InAppOptionModel
import app.dashboard.compose.DashboardLauncher
import app.prefs.PreferenceUtils
import app.remotes.Remotes
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import app.util.DebugLog
import app.util.UiUtils

class InAppWeeklySingle3DTrialActivity : AppCompatActivity() {
    lateinit var selectedSubscription: InAppOptionModel

    var fromSource: String = ""
    var paywallType: String = ""

    /**
     * This is resolved lazily with Koin from this activity's viewModelStore.
     * LazyThreadSafetyMode.NONE requires the first access to happen on one thread.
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
        DebugLog.log("startingActivity----->>>>InAppWeeklySingle3DTrialActivity")
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // A null intent or missing "from" extra both give "onboarding_indicator", which routes to
        // the dashboard on close.
        fromSource = intent?.getStringExtra("from") ?: "onboarding_indicator"
        paywallType = intent?.getStringExtra("paywallType") ?: "F: Weekly Single"
        // This is read once per onCreate and passed to the content as feat.
        val PAYWALL_TEXT = Remotes.subtitleKey
        EventLogger.logEvent("premium_ob_slide_display")
        PurchaseAnalytics.logPurchaseEvent(
            fromSource,
            paywallType,
            "paywall_open",
            "viewing"
        )
        setContent {
            // Unlike the other paywalls, this one is called directly as a composable with named
            // arguments.
            Paywall4Content(
                activity = this@InAppWeeklySingle3DTrialActivity,
                feat = PAYWALL_TEXT,
            )
        }
    }

    // Continues the flow according to where the paywall was opened from, then closes the paywall.
    fun onPaywallClosed() {
        // The comparison is an exact string match. An unlisted source skips every branch and only
        // finishes.
        if (fromSource.equals("export_paywall") ||
            fromSource.equals("export_paywall_rewarded")
        ) {
            viewModel.isExporting.value = true
        } else if (fromSource.equals("onboarding_indicator")) {
            UiUtils.initialized = true
            PreferenceUtils.saveValue(this, true, "onBoardingDone")
            // Each onboarding source sets initialized, stores onBoardingDone as true, and opens
            // the dashboard, in that order.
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
            // This source only marks initialized and then closes. It does not navigate anywhere.
            UiUtils.initialized = true
        } else if (fromSource.equals("intro_onboarding")) {
            val intent = Intent(this, OnBoardingActivityIntro::class.java)
            // The intro screen is started before finish() below, so it replaces the paywall.
            startActivity(intent)

        } else if (fromSource.equals("onboarding_new")) {
            // This sets isLoading on this activity's view model immediately before finishing.
            viewModel.isLoading.value = true
        }
        // This runs after whichever branch was taken, and also when no branch was taken.
        finish()
    }
}

/*
 * Shows a dark weekly paywall with no trial in Compose, then decides where the user goes when it
 * closes. onCreate reads the "from" and "paywallType" extras, falling back to defaults when they
 * are missing. It logs a display event and a paywall_open purchase event, then passes the activity
 * and a remote subtitle value to the paywall content. onPaywallClosed branches on fromSource to
 * set view-model flags, mark onboarding done or start another screen. Every branch ends with
 * TemplateNavigator.finishWithTransition.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_no_trial

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.appcompat.app.AppCompatActivity
import analytics.events.EventLogger
import analytics.events.PurchaseAnalytics
import app.paywall.ui.WeeklyPaywallContent
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_four.OnBoardingActivityIntro
import androidx.activity.enableEdgeToEdge
import app.inapp.models.InAppOptionModel
import app.dashboard.compose.DashboardLauncher
import app.dashboard.compose.TemplateNavigator
import app.prefs.PreferenceUtils
import app.remotes.Remotes
import org.koin.viewmodel.resolveViewModel
import org.koin.android.ext.android.getKoinScope
import app.util.DebugLog
import app.util.UiUtils

class InAppWeeklyDarkNoTrialActivity : AppCompatActivity() {
    lateinit var selectedSubscription: InAppOptionModel

    var fromSource: String = ""
    var paywallType: String = ""

    /**
     * Koin resolves this against this activity's viewModelStore. NONE skips locking, so the first
     * access must happen on one thread.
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
        DebugLog.log("startingActivity----->>>>InAppWeeklyDarkNoTrialActivity")
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // A missing intent or extra gives "onboarding_indicator", so a paywall started without
        // "from" marks onboarding done and opens the dashboard when it closes.
        fromSource = intent?.getStringExtra("from") ?: "onboarding_indicator"
        paywallType = intent?.getStringExtra("paywallType") ?: "K0: Weekly Dark No Trial"
        // This value is read once per onCreate, and the content receives the captured value. After
        // recreation, onCreate runs again and logs both events again.
        val PAYWALL_TEXT = Remotes.subtitleKey
        EventLogger.logEvent("premium_ob_dark_display")
        PurchaseAnalytics.logPurchaseEvent(
            fromSource,
            paywallType,
            "paywall_open",
            "viewing"
        )
        setContent {
            // The content object is invoked with the current composer and a zero flags argument,
            // so it composes inside this setContent.
            WeeklyPaywallContent(this@InAppWeeklyDarkNoTrialActivity, PAYWALL_TEXT).invoke(currentComposer, 0)
        }

    }

    // Continues the flow according to where the paywall was opened from, then leaves the paywall.
    fun onPaywallClosed() {

        // Matching is exact and case-sensitive. A source that matches no branch goes straight to
        // the close call at the end.
        if (fromSource.equals("export_paywall") ||
            fromSource.equals("export_paywall_rewarded")
        ) {
            viewModel.isExporting.value = true
        } else if (fromSource.equals("onboarding_indicator")) {
            UiUtils.initialized = true
            // The onBoardingDone flag is stored before the dashboard opens, so it persists even
            // though the paywall then closes.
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
            UiUtils.initialized = true
        } else if (fromSource.equals("intro_onboarding")) {
            val intent =
                android.content.Intent(this, OnBoardingActivityIntro::class.java)
            // The next screen starts before this activity finishes below.
            startActivity(intent)

        } else if (fromSource.equals("onboarding_new")) {
            viewModel.isLoading.value = true
        }
        TemplateNavigator.finishWithTransition(this@InAppWeeklyDarkNoTrialActivity)
    }

}

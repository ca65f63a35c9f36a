/*
 * Shows a free-trial paywall and, on dismissal, sends the user on according to the screen that
 * opened it. onCreate stores the "from" and "paywallType" extras with fallbacks, logs a
 * "paywall_open" event, and sets PaywallScreenLambda as the Compose content using the remote
 * subtitle key. handleDismiss reads the stored source to finish onboarding and open the dashboard,
 * to set view-model flags, or to start the onboarding intro, and it finishes the activity
 * afterwards in every case.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.yearly

import androidx.activity.enableEdgeToEdge
import analytics.events.PurchaseAnalytics
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_four.OnBoardingActivityIntro
import androidx.activity.compose.setContent
import app.dashboard.compose.DashboardLauncher
import org.koin.viewmodel.resolveViewModel
import app.inapp.models.InAppOptionModel
import app.prefs.PreferenceUtils
import app.remotes.Remotes
import org.koin.android.ext.android.getKoinScope
import app.util.UiUtils
import app.paywall7.PaywallScreenLambda

class InAppYearlyTrialActivity : AppCompatActivity() {

    lateinit var selectedSubscription: InAppOptionModel
    /**
     * Created on first access from Koin, bound to this activity's ViewModelStore. NONE mode skips
     * synchronization, so that first access should stay on one thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        val activity: ComponentActivity = this@InAppYearlyTrialActivity
        val viewModelStore = activity.viewModelStore
        val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        resolveViewModel(
            OthersUIStateControlsViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = scope
        )
    }

    @JvmField var source: String = ""
    @JvmField var paywallType: String = ""

    companion object {
        // Read by the paywall's config, restore and back providers (app.providers, app.dispatch);
        // always 0.
        @JvmField val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // If the extra is absent, "onboarding" is used. A dismiss then marks UiUtils initialized,
        // writes onBoardingDone and opens the main dashboard before finish().
        source = intent?.getStringExtra("from") ?: "onboarding"
        paywallType = intent?.getStringExtra("paywallType") ?: "C: Free Trial"

        val version = Remotes.subtitleKey
        PurchaseAnalytics.logPurchaseEvent(source, paywallType, "paywall_open", "viewing")

        // Paywall screen content, keyed for composition
        setContent { PaywallScreenLambda(this, version)() }
    }

    // Continues the flow according to where the paywall was opened from, then closes it
    fun handleDismiss() {
        // No else branch: unknown sources, and settings_premium, change nothing and only reach
        // finish().
        when (source) {
            "onboarding" -> {
                UiUtils.initialized = true
                PreferenceUtils.putValue(this, true, "onBoardingDone")
                DashboardLauncher.openMainDashboard(this)
            }

            "dashboard_long" -> {
                // Only the flag is set and no activity is started, so closing returns to whatever
                // screen lies beneath.
                UiUtils.initialized = true
            }

            "onboarding_short" -> {
                UiUtils.initialized = true
                PreferenceUtils.putValue(this, true, "onBoardingDone")
                DashboardLauncher.openMainDashboard(this)
            }

            "onboarding_new" -> {
                viewModel.isLoading.value = true
            }

            "onboarding_indicator" -> {
                UiUtils.initialized = true
                PreferenceUtils.putValue(this, true, "onBoardingDone")
                DashboardLauncher.openMainDashboard(this)
            }

            "intro_onboarding" -> {
                val intent = Intent(this@InAppYearlyTrialActivity, OnBoardingActivityIntro::class.java)
                startActivity(intent)
            }

            "export_paywall" -> {
                viewModel.isExporting.value = true
            }

            "export_paywall_rewarded" -> {
                viewModel.isExporting.value = true
            }

            "settings_premium" -> {
            }
        }
        finish()
    }
}

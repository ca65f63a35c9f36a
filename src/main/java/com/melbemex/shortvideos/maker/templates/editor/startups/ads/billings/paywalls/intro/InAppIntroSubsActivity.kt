/*
 * Shows the intro subscription paywall and, when it is dismissed, continues the user's flow
 * according to where it was opened from. onCreate reads the "from" and "paywallType" extras, logs
 * a "paywall_open" event tagged with them, and sets PaywallScreen as the Compose content.
 * handleDismiss switches on that source. Onboarding-style sources mark UiUtils initialized, save
 * onBoardingDone and open the main dashboard. Other sources set flags on the view model or start
 * the onboarding intro. In every case it ends with finish(). The view model is resolved through
 * Koin only when a branch first needs it.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.intro

import androidx.activity.enableEdgeToEdge
import analytics.events.PurchaseAnalytics
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_four.OnBoardingActivityIntro
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.dashboard.compose.DashboardLauncher
import org.koin.viewmodel.resolveViewModel
import app.inapp.models.InAppOptionModel
import app.billing.paywall.PaywallScreen
import app.prefs.PreferenceUtils
import app.remotes.Remotes
import org.koin.android.ext.android.getKoinScope
import app.util.UiUtils

class InAppIntroSubsActivity : AppCompatActivity() {
    lateinit var selectedSubscription: InAppOptionModel
    /**
     * Resolved through Koin against this activity's ViewModelStore, default creation extras and
     * Koin scope. LazyThreadSafetyMode.NONE does no locking, so the first access must not race
     * across threads.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        val activity: ComponentActivity = this@InAppIntroSubsActivity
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

    var source: String = ""
    var paywallType: String = ""

    companion object {
        // Read by the paywall's restore action (app.dashboard.ui.MultiTargetAction); always 0.
        @JvmField val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // A missing extra yields null, so the defaults apply. For example, a launch with no extras
        // logs as "intro_onboarding" / "E: Intro" and, on dismiss, opens OnBoardingActivityIntro.
        source = intent?.getStringExtra("from") ?: "intro_onboarding"
        paywallType = intent?.getStringExtra("paywallType") ?: "E: Intro"

        val version = Remotes.subtitleKey
        PurchaseAnalytics.logPurchaseEvent(source, paywallType, "paywall_open", "viewing")

        // Paywall screen content, keyed for composition
        setContent { PaywallScreen(this, version)() }
    }

    // Continues the flow according to where the paywall was opened from, then closes it
    fun handleDismiss() {
        // There is no else branch, so a source matching none of these names does nothing before
        // finish(), as settings_premium does.
        when (source) {
            "onboarding" -> {
                UiUtils.initialized = true
                PreferenceUtils.putValue(this, true, "onBoardingDone")
                DashboardLauncher.openMainDashboard(this)
            }

            "dashboard_long" -> {
                // No screen is started here, so finishing leaves the user on whatever activity
                // lies beneath.
                UiUtils.initialized = true
            }

            "onboarding_short" -> {
                UiUtils.initialized = true
                PreferenceUtils.putValue(this, true, "onBoardingDone")
                DashboardLauncher.openMainDashboard(this)
            }

            "onboarding_new" -> {
                // The first use here creates the view model through the lazy delegate.
                viewModel.isLoading.value = true
            }

            "onboarding_indicator" -> {
                UiUtils.initialized = true
                PreferenceUtils.putValue(this, true, "onBoardingDone")
                DashboardLauncher.openMainDashboard(this)
            }

            "intro_onboarding" -> {
                val intent = Intent(this@InAppIntroSubsActivity, OnBoardingActivityIntro::class.java)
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

/*
 * Shows a weekly-trial paywall and routes the user onward when it is dismissed. onCreate takes the
 * launch source and paywall type from the intent extras, logs the "paywall_open" event with them,
 * and renders WeeklyTrialLambda built from this activity and the remote subtitle key.
 * handleDismiss branches on the stored source to finish onboarding, flag the view model or open
 * the onboarding intro, then always closes the activity.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.weekly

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
import app.prefs.PreferenceUtils
import app.remotes.Remotes
import org.koin.android.ext.android.getKoinScope
import app.util.UiUtils
import app.paywall6.WeeklyTrialLambda

class InAppWeekly3DTrialActivity : AppCompatActivity() {

    lateinit var selectedSubscription: InAppOptionModel
    /**
     * Looked up in Koin with this activity's store, extras and scope. The delegate does no
     * locking, so it is meant to be first read on one thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        val activity: ComponentActivity = this@InAppWeekly3DTrialActivity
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

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // With no "from" extra the source becomes "onboarding_short". Dismissing then sets
        // UiUtils.initialized, saves onBoardingDone and opens the main dashboard before finishing.
        source = intent?.getStringExtra("from") ?: "onboarding_short"
        paywallType = intent?.getStringExtra("paywallType") ?: "D: Weekly Trial"

        val version = Remotes.subtitleKey
        PurchaseAnalytics.logPurchaseEvent(source, paywallType, "paywall_open", "viewing")

        // Paywall screen content, keyed for composition
        setContent { WeeklyTrialLambda(this, version).invoke(currentComposer, 0) }
    }

    // Continues the flow according to where the paywall was opened from, then closes it
    fun handleDismiss() {
        // The names are compared exactly. Any unlisted source, like the empty settings_premium
        // branch, skips straight to finish().
        when (source) {
            "onboarding" -> {
                UiUtils.initialized = true
                PreferenceUtils.putValue(this, true, "onBoardingDone")
                DashboardLauncher.openMainDashboard(this)
            }

            "dashboard_long" -> {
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
                // This is started before finish(), so the onboarding intro opens on top and this
                // paywall then leaves the back stack.
                val intent = Intent(this@InAppWeekly3DTrialActivity, OnBoardingActivityIntro::class.java)
                startActivity(intent)
            }

            "export_paywall" -> {
                // Both export sources set this same flag.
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

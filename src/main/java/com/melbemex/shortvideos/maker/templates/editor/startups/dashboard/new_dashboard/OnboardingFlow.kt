/*
 * Each time the activity reaches RESUMED, checks four conditions, and when all hold it marks
 * onboarding shown, saves onBoardingDone and launches the dashboard paywall. The conditions are a
 * visible purchase dialog, remote onboarding enabled, UiUtils not initialized and billing not
 * enabled. repeatOnLifecycle keeps the caller suspended until the activity is destroyed.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.paywall2.launchPaywall
import app.prefs.PreferenceUtils
import app.prefs.getBillingCapability
import app.remotes.Remotes
import app.util.UiUtils

suspend fun MainActivity.collectOnboarding(onboardingShown: MutableState<Boolean>) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        if (othersViewModel.isPurchaseDialogVisible.value && Remotes.onBoardingConfig && !UiUtils.initialized && !getBillingCapability(this@collectOnboarding).isEnabled()) {
            onboardingShown.value = true
            PreferenceUtils.putValue(this@collectOnboarding,true,"onBoardingDone")
            // The paywall opens 500 ms later, after the flag and preference are already set.
            UiUtils.runDelayed(500L) { launchPaywall("dashboard_long", Remotes.dashboardLongPaywall, null) }
        }
    }
}

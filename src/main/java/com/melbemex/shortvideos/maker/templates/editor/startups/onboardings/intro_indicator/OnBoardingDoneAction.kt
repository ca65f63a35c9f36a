/*
 * Callback run when the indicator onboarding finishes: it clears the shared native ad state and
 * releases the ad presenter, then picks an exit path. The splash flow marks onboarding done and
 * then either opens the dashboard or just finishes the activity. Any other flow sends free users
 * to the paywall when it is remotely enabled; otherwise it marks onboarding done and opens the
 * dashboard.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator

import ads3.NativeAdPresenter
import app.remotes.Remotes
import app.util.DebugLog
import app.nativead.InnerNativeAdManager
import app.dashboard.compose.DashboardLauncher
import app.paywall2.launchPaywall
import app.prefs.PreferenceUtils
import app.prefs.getBillingCapability
import kotlin.Unit

class OnBoardingDoneAction(
    private val activity: OnBoardingActivityIndicators,
    private val flowName: String?,
    private val showAd: Boolean
): () -> Unit {
    override fun invoke() {
        DebugLog.write("REMOTES_LOG", Remotes.paywallType)

        // Both ad cleanups run on every path, before any navigation or finish.
        InnerNativeAdManager.nativeAdState.value = null
        val context = activity
        NativeAdPresenter.release(context)
        if (flowName == "splash_flow") {
            PreferenceUtils.putValue(
                context,
                key = "onBoardingDone",
                value = true
            )
            if (showAd)  DashboardLauncher.openMainDashboard(
                context,false,inAppReview = true)
            else context.finish()

        } else {
            // Free users see the paywall before leaving onboarding when enabled remotely
            if (!context.getBillingCapability().isPremium() && Remotes.showOnboardingPaywall) {
                // On this path the onBoardingDone flag is not written, and the dashboard opens
                // only from the paywall's completion callback.
                context.launchPaywall("onboarding_indicator", Remotes.paywallType
                ) {
                    DashboardLauncher.openMainDashboard(
                        context,false,inAppReview = true)
                }
            } else {
                PreferenceUtils.putValue(
                    context,
                    key = "onBoardingDone",
                    value = true
                )
                PreferenceUtils.getBoolean(
                    context,
                    key = "onBoardingDone",
                    defaultValue = false
                )
                DashboardLauncher.openMainDashboard(
                    context,false,inAppReview = true)
            }
        }
    }
}

/*
 * Runs after the consent prompt to start ad-related setup, then decides whether a splash
 * interstitial is shown before the activity moves on. onConsentResult launches two independent IO
 * coroutines on the activity's lifecycle scope. One runs InitializeTaiChiContinuation for
 * non-premium users. The other initialises MobileAds, prewarms native ads and may schedule
 * StartupTask, then either loads the splash interstitial or calls activity.proceedAfterAd straight
 * away. The ad path finishes on the main thread, where a shared listener routes both a missing ad
 * and a dismissed ad to proceedAfterAd.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.splash

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import analytics.events.AnalyticsCore
import analytics.events.EventLogger
import ads.interstitial.AdTimeoutTimer
import ads.interstitial.InterstitialAdManager
import ads.interstitial.SplashAdLoadCallback
import app.nativead.NativeAdPreloader
import app.remotes.Remotes
import app.startup.AdsConsentListener
import app.startup.StartupTask
import app.util.DebugLog
import app.util.UiUtils
import app.prefs.getBillingCapability
import app.ads.InitializeTaiChiContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import adunits.AdFlags
import ads2.AdIdHelper

class ConsentHandler(private val activity: StarterActivity) {
    fun onConsentResult(consentGiven: Boolean, consentSkipped: Boolean) {
        // Consent and subscription parameters
        val gdprStatus = when {
            !consentSkipped -> "not_required"
            consentGiven -> "granted"
            else -> "denied"
        }
        val consentParams = Bundle().apply {
            putString("gdpr_status", gdprStatus)
            putString("user_category", AnalyticsCore.userCategory)
            putString("payment_plan", AnalyticsCore.paymentPlan)
            putString("status", AnalyticsCore.subscriptionStatus)
        }

        // Post-consent initialization, skipped for premium users
        activity.lifecycleScope.launch(Dispatchers.IO) {
            try {


                // Premium is checked first, so paying users never run this initialisation. Any
                // exception it throws is caught here and goes no further.
                if (!AppClass.instance.getBillingCapability().isPremium()) {
                    withContext(Dispatchers.IO) {
                        val result = AppClass.instance.InitializeTaiChiContinuation()


                    }
                }


            }catch (exc: Exception){
                exc.message

            }
        }

        // Initialize MobileAds, preload native ads, then load the splash interstitial
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val context = activity.activityContext
            // A failure in MobileAds initialisation or the native prewarm is only logged, so the
            // font check and the splash ad steps below still run.
            try {
                MobileAds.initialize(context.applicationContext, AdsConsentListener())

                val applicationContext = context.applicationContext
                NativeAdPreloader.preWarm(applicationContext)

            } catch (e: Exception) {


                DebugLog.write("Task_LOG", "MobileAds.initialize failed: " + e.message)

            }


            // With no lastSelectedFont, StartupTask(activity, 0) is queued to run 500 ms later.
            // Otherwise it is not started at all.
            if (UiUtils.lastSelectedFont == null) {

                DebugLog.write("Task_LOG", "deeplink is null loading onboarding ads")
                UiUtils.runDelayed(500L) {
                    StartupTask(activity, 0).invoke()
                }


            }else {

                DebugLog.write("Task_LOG", "deeplink is null onboarding ads are skipped")


            }

            // A splash ad id exists only when the remote flag is on, the activity is
            // readyToProceed, the user is not premium and AdIdHelper.checkAdId returns non-null.
            // Any miss lands in the else branch and proceeds at once.
            val showSplashAd = Remotes.splashInterEnabled && activity.readyToProceed
            val splashAdId = if (showSplashAd && !context.getBillingCapability().isPremium()) {
                AdIdHelper.checkAdId(Remotes.splashInterAdId, "inter_splash")
            } else null

            if (splashAdId != null) {
                withContext(Dispatchers.Main) {
                    val adActivity = activity.activityContext
                    val listener = object : InterstitialAdManager.InterstitialListener {
                        override fun onNoAd() {
                            activity.proceedAfterAd()
                        }

                        override fun onImpression() {
                        }

                        override fun onDismissed() {
                            activity.proceedAfterAd()
                        }
                    }

                    // Premium is checked again on the main thread and short-circuits to onNoAd.
                    if (adActivity.getBillingCapability().isPremium()) {
                        listener.onNoAd()
                    } else {
                        val manager = adActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork = manager.activeNetwork
                        if (activeNetwork != null) {
                            val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                            // Only Wi-Fi, cellular or Ethernet transports count as online. Any
                            // other case clears AdFlags.splashAdRequested and skips the ad.
                            if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                                // The timeout timer is created and started even when a splashAd is
                                // already cached; in that case no new load is issued. The timer
                                // gets the same listener as the load callback and is given
                                // Remotes.splashInterTimeout.
                                InterstitialAdManager.timer = AdTimeoutTimer(adActivity, listener, Remotes.splashInterTimeout)
                                if (InterstitialAdManager.splashAd == null) {
                                    EventLogger.logEvent("splash_inter_ad_called")
                                    InterstitialAd.load(
                                        adActivity,
                                        splashAdId,
                                        AdRequest.Builder().build(),
                                        SplashAdLoadCallback(adActivity, listener, splashAdId)
                                    )
                                }
                                InterstitialAdManager.timer?.start()
                            } else {
                                AdFlags.splashAdRequested = false
                                listener.onNoAd()
                            }
                        } else {
                            AdFlags.splashAdRequested = false
                            listener.onNoAd()
                        }
                    }
                }
            } else {
                activity.proceedAfterAd()
            }
        }
    }
}

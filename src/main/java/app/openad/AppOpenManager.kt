/*
 * Loads an app-open ad and shows it when the app process returns to the foreground, falling back
 * to a paywall activity otherwise. fetchAd picks an ad unit from remote config and starts a load,
 * and AdLoadCallback stores the ad and its load time. onStart, driven by the process lifecycle,
 * checks the time since the last dismissal and the last show plus the shared AdState flags. It
 * then either shows the stored ad on the tracked current activity with AppOpenFullScreenCallback,
 * or runs the paywall check and a new fetch. One instance is made through initialize, and its
 * constructor registers for activity and process lifecycle events.
 */
package app.openad

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.content.Intent

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.coins_pkgs.CoinsPackagesPaywallActivity
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.only_coins.NorriLinActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_single.InAppWeeklySingle3DTrialActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.appopen.AppOpenFailsPaywallActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.intro.InAppIntroSubsActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.weekly.InAppWeekly3DTrialActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.yearly.InAppYearlyTrialActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.upfront.InAppWeeklyUpFrontSubsActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.weekly.InAppWeeklySubsActivity

import app.remotes.Remotes
import app.dispatch.ExecutorUtils
import analytics.events.EventLogger
import ads2.AdIdHelper
import app.nativead.AdState
import app.prefs.getBillingCapability

import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppOpenManager(private val application: AppClass) : LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * AdLoadCallback sets this field, and AppOpenFullScreenCallback clears it after a dismissal or
     * a failed show.
     */
    var appOpenAd: AppOpenAd? = null
    private lateinit var loadCallback: AdLoadCallback
    var currentActivity: Activity? = null
        private set
    private var loadTimeMillis: Long = 0

    /**
     * AppOpenFullScreenCallback writes this on dismissal. It stays 0 until then, so elapsedSeconds
     * gives seconds since the epoch, a very large value.
     */
    var dismissTimeMillis = 0L

    /**
     * This is null when app-open is disabled remotely or the user is premium, and otherwise holds
     * what AdIdHelper.checkAdId returns.
     */
    private var adUnitId: String? = ""
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * The fallback paywall is never started over an activity of one of these classes, so it cannot
     * stack on another paywall.
     */
    private val paywallActivities: Set<Class<*>> = setOf(
        InAppIntroSubsActivity::class.java,
        InAppWeekly3DTrialActivity::class.java,
        InAppWeeklySingle3DTrialActivity::class.java,
        NorriLinActivity::class.java,
        CoinsPackagesPaywallActivity::class.java,
        InAppWeeklySubsActivity::class.java,
        InAppWeeklyUpFrontSubsActivity::class.java,
        InAppYearlyTrialActivity::class.java,
        AppOpenFailsPaywallActivity::class.java,
    )

    fun fetchAd() {
        adUnitId = if (Remotes.appOpenEnabled && !AppClass.getAppContext().getBillingCapability().isPremium()) {
            AdIdHelper.checkAdId(Remotes.adIdConfig, "app_open")
        } else {
            null
        }

        // Returning here while a fresh ad is held keeps that ad from being replaced by a new load.
        if (adUnitId != null && AppClass.getAppContext().getBillingCapability().isPremium() || isAdAvailable()) {
            return
        }

        // A new callback is made per load. As an inner class it writes straight into this
        // manager's fields.
        loadCallback = AdLoadCallback()

        scope.launch {
            try {
                val unitId = adUnitId
                if (unitId != null) {
                    // AppOpenAd.load runs on the main thread. A null unit id skips the load, the
                    // log event and the counter.
                    withContext(Dispatchers.Main) {
                        EventLogger.logEvent("app_open_ad_load")
                        loadCount.incrementAndGet()
                        val request = AdRequest.Builder().build()
                        AppOpenAd.load(application, unitId, request, loadCallback)
                    }
                }
            } catch (e: Exception) {
                // Load errors are ignored
            }
        }
    }

    // A loaded ad stays usable for four hours
    private fun isAdAvailable(): Boolean {
        // For example, an ad loaded 14,399,999 ms ago still counts as available, but one loaded
        // 14,400,000 ms ago does not.
        return appOpenAd != null && (ExecutorUtils.now() - loadTimeMillis < 4 * 3600000L)
    }

    private fun showPaywallIfNeeded(activity: Activity?) {
        // The paywall opens only for a non-null, non-premium activity that is not one of the
        // paywall classes, with the remote flag on and no paywall or interstitial showing.
        if ((activity == null || !activity.getBillingCapability().isPremium())
            && !AdState.isPaywallShowing
            && !AdState.isInterstitialShowing
            && activity != null
            && Remotes.paywallOnAppOpen
            && activity.javaClass !in paywallActivities
        ) {
            activity.startActivity(
                Intent(activity, AppOpenFailsPaywallActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // AdActivity is skipped in these callbacks, so the ad's own screen is never recorded as
        // the host passed to show().
        if (activity !is AdActivity) currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // After this, the delayed show in onStart finds no host until another callback records
        // one.
        currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity !is AdActivity) currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity !is AdActivity) currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (activity !is AdActivity) currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity !is AdActivity) currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity !is AdActivity) currentActivity = activity
    }

    /**
     * This runs when the process lifecycle reaches STARTED, that is when the app comes back to the
     * foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        val lastDismissedSeconds = dismissTimeMillis
        elapsedSeconds(lastDismissedSeconds)
        elapsedSeconds(AdState.lastShownAtMillis)

        // Both gates compare seconds. For example, with sessionLimit 30 and cooldownDays 1,
        // showing needs more than 30 s since the dismissal and more than 86,400 s since the last
        // show. If either gate fails, only the paywall check runs.
        if (
            elapsedSeconds(dismissTimeMillis) > Remotes.sessionLimit
            && elapsedSeconds(AdState.lastShownAtMillis) > Remotes.cooldownDays * TimeUnit.DAYS.toSeconds(1)
        ) {
            // If another full-screen surface is up or no fresh ad is held, control falls through
            // to the paywall check and a new fetch.
            if (!isShowingAd
                && isAdAvailable()
                && !AdState.isPaywallShowing
                && !AdState.isLaunchShowing
                && !AdState.isInterstitialShowing
            ) {
                val callback = AppOpenFullScreenCallback(this)
                appOpenAd?.setFullScreenContentCallback(callback)
                // currentActivity is read after the 100 ms delay, so the activity recorded at that
                // moment hosts the ad, and nothing is shown if it is null.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(100)
                    currentActivity?.let { activity -> appOpenAd?.show(activity) }
                }
                return
            }

            showPaywallIfNeeded(currentActivity)
            fetchAd()
            return
        }

        showPaywallIfNeeded(currentActivity)
    }

    inner class AdLoadCallback : AppOpenAd.AppOpenAdLoadCallback() {
        override fun onAdLoaded(ad: AppOpenAd) {
            appOpenAd = ad
            loadTimeMillis = ExecutorUtils.now()
            EventLogger.logEvent("app_open_loaded")
        }

        /**
         * A failed load is only logged here, and no retry starts from this callback.
         */
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            EventLogger.logEvent("app_open_ad_failed_to_load")
        }
    }

    init {
        // initCount counts each construction.
        initCount.incrementAndGet()
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    companion object {
        @Volatile
        var instance: AppOpenManager? = null
            private set

        var isShowingAd = false
        val initCount = AtomicInteger(0)
        val loadCount = AtomicInteger(0)

        fun initialize(application: AppClass) {
            if (instance != null) {
                return
            }
            synchronized(this) {
                if (instance == null) {
                    instance = AppOpenManager(application)
                }
            }
        }

        /**
         * The result is truncated to whole seconds, so 90,999 ms elapsed gives 90.
         */
        fun elapsedSeconds(since: Long): Int {
            val now = Calendar.getInstance().timeInMillis
            return TimeUnit.MILLISECONDS.toSeconds(now - since).toInt()
        }
    }
}

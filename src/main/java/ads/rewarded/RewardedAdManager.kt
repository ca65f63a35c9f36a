/*
 * Keeps at most one loaded RewardedAd in process-wide state and shows it on request.
 * loadRewardedAd races the SDK load against a timeout posted on mainHandler. adLoaded stops the
 * timeout once either callback has run, and adTimedOut stops a late callback from answering the
 * caller again. showRewardedAd uses the cached ad and reports on close whether the reward was
 * earned; clearing rewardedAd then lets the next load proceed.
 */
package ads.rewarded

import analytics.events.EventLogger
import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.dispatch.AmplitudaErrorHandler.reportError
import app.remotes.Remotes
import app.util.DebugLog
import ads2.FloatPacker
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.jvm.internal.Ref

object RewardedAdManager {

    /**
     * While this is non-null, loadRewardedAd returns early with true.
     */
    @JvmField var rewardedAd: RewardedAd? = null
    /**
     * True once the load attempt has finished, whether it succeeded or failed.
     */
    @JvmField var adLoaded = false
    /**
     * Set by the timeout; it stops the load callbacks from answering the caller.
     */
    @JvmField var adTimedOut = false

    @JvmField val mainHandler: Handler = Handler(Looper.getMainLooper())

    fun loadRewardedAd(
        adUnitId: String?,
        adCalledFrom: String,
        activity: Activity,
        adLoadedResponse: (Boolean) -> Unit,
        adErrorMessage: (String?) -> Unit
    ) {
        // Avoid reloading if ad already exists
        if (rewardedAd != null || adUnitId == null) {
            // With an ad already cached the caller gets true at once; with a null unit id and
            // nothing cached it gets false.
            reportError("Rewarded Ad was already loaded. or ad id  is ", adUnitId, "Rewarded_AD_LOG")
            adLoadedResponse(rewardedAd != null)
            return
        }
        DebugLog.write("Rewarded_AD_LOG", "Reward Loading Request")
        EventLogger.logEvent("rewarded_video_ad_load")

        // Reset for each load so flags from an earlier attempt do not silence this attempt's
        // callbacks or timeout.
        adTimedOut = false
        adLoaded = false

        val adRequest = AdRequest.Builder().build()

        RewardedAd.load(
            activity,
            adUnitId,
            adRequest,
            object : RewardedAdLoadCallback() {

                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    adLoaded = true
                    DebugLog.write("Rewarded_AD_LOG", "Rewarded Loaded. 1")
                    FloatPacker.flagB = true
                    EventLogger.logEvent("rewarded_video_ad_loaded")

                    // After a timeout the caller has already received false, but the ad stays
                    // cached for a later showRewardedAd.
                    if (!adTimedOut) {
                        // Clears every pending message on the shared handler, including this
                        // load's timeout.
                        mainHandler.removeCallbacksAndMessages(null)
                        adLoadedResponse(true)
                    }
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    reportError("Rewarded Failed to Load: ", error.message, "Rewarded_AD_LOG")
                    rewardedAd = null
                    // Marks the attempt as finished so the timeout does nothing.
                    adLoaded = true
                    EventLogger.logEvent("rewarded_video_ad_failed")

                    if (!adTimedOut) {
                        FloatPacker.flagB = false
                        mainHandler.removeCallbacksAndMessages(null)
                        adErrorMessage(error.message)
                        adLoadedResponse(false)
                    }
                }
            }
        )

        // If neither callback has run after Remotes.retryDelayMillis, the caller gets false. With
        // 5000 ms and a load that finishes at 7 s, false arrives at 5 s and the ad is then cached
        // without a reply.
        mainHandler.postDelayed({
            if (!adLoaded) {
                adTimedOut = true
                adLoadedResponse(false)
            }
        }, Remotes.retryDelayMillis)
    }

    fun showRewardedAd(
        adCalledFrom: String,
        activity: Activity,
        performAction: (Boolean) -> Unit
    ) {
        // With nothing cached, the method reports no reward at once and shows nothing.
        val ad = rewardedAd ?: run {
            performAction(false)
            return
        }

        DebugLog.write("Rewarded_AD_LOG", "showingRewarded........ $adCalledFrom")

        // A mutable box shared with RewardEarnedTracker, set when the reward is earned and read
        // when the ad closes.
        val rewardFlag = Ref.BooleanRef()

        ad.show(
            activity,
            RewardEarnedTracker(adCalledFrom, rewardFlag)
        )

        ad.fullScreenContentCallback = object : FullScreenContentCallback() {

            override fun onAdClicked() {
                super.onAdClicked()
                DebugLog.write("Rewarded_AD_LOG", "Rewarded clicked........... $adCalledFrom")
                EventLogger.logEvent("rewarded_video_ad_clicked")
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                super.onAdFailedToShowFullScreenContent(error)
                DebugLog.write("Rewarded_AD_LOG", "Rewarded Failed to Show......... $adCalledFrom")

                rewardedAd = null
                FloatPacker.flagA = false

                performAction(false)
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                DebugLog.write("Rewarded_AD_LOG", "Rewarded Dismissed......... $adCalledFrom")

                // Dropping the used ad lets the next loadRewardedAd start a new load.
                rewardedAd = null
                FloatPacker.flagA = false

                EventLogger.logEvent("rewarded_video_ad_dismissed")
                if (rewardFlag.element) {
                    EventLogger.logEvent("rewarded_video_ad_reward_granted")
                } else {
                    EventLogger.logEvent("rewarded_video_ad_reward_not_granted")
                }

                // True only if the reward callback ran before dismissal.
                performAction(rewardFlag.element)
            }

            override fun onAdImpression() {
                super.onAdImpression()

                DebugLog.write("Rewarded_AD_LOG", "Rewarded Impression........... $adCalledFrom")

                // Revenue reporting is attached once the ad has produced an impression.
                rewardedAd?.onPaidEventListener = PaidEventHandler(adCalledFrom, activity)
                EventLogger.logEvent("rewarded_video_ad_displayed")
            }
        }
    }
}

package app.compress

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import ads2.FloatPacker
import com.melbemex.shortvideos.maker.templates.editor.tools.compress.CompressVideoActivity
import app.prefs.PreferenceUtils
import app.remotes.Remotes
import app.util.DebugLog
import app.dispatch.SwitchMapper3
import app.callbacks2.StringForwarder
import ads.rewarded.RewardedAdManager
import ads.rewarded.RewardedInterstitialHolder
import ads.rewarded.RewardedInterstitialLoadCallback
import analytics.events.AdEventLogger
import app.callbacks2.AdInitializer
import app.callbacks2.BoxedBooleanCallback
import app.callbacks2.RewardedAdHelper
import app.callbacks2.RewardedAdState
import app.callbacks2.RewardedLoadListener
import app.compose.lambdas.TimeoutRunnable
import app.talnedor.ui2.BackgroundUpdateAction
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import ads3.AdPlacements
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import kotlin.jvm.Volatile

/**
 * Loads the rewarded ad that unlocks video compression: AppLovin MAX rewarded,
 * AdMob rewarded or AdMob rewarded interstitial, depending on remote flags.
 */
object CompressVideoAd {

    /**
     * Volatile so a change made on one thread is seen by the others. awaitReady clears it to force
     * a fresh load.
     */
    @Volatile
    var isLoading = false

    /** A rewarded ad (MAX or AdMob) is loaded and waiting to be shown. */
    val isReady: Boolean
        get() = when {
            // Same precedence as load: the MAX flag first, then AdMob rewarded, otherwise rewarded
            // interstitial.
            Remotes.isApplovinRewardedEnabled -> RewardedAdState.rewardedAd?.isReady == true
            Remotes.isRewardedVideoExportEnabled -> RewardedAdManager.rewardedAd != null
            else -> RewardedInterstitialHolder.interstitialAd != null
        }

    /** Start loading in the background (no-op when already in flight or loaded). */
    fun load(activity: ComponentActivity) {
        if (isLoading || isReady) return
        // A null unit id returns before isLoading is set, so a later call can try again.
        val adUnitId = with(AdPlacements) { activity.rewardedUnitId(
            PreferenceUtils.getBoolean(activity, "enable_editor_screen_free_rewarded_ad", true),
        ) } ?: return
        isLoading = true
        DebugLog.write("CompressVideoAd", "load rewarded")
        // done and error are shared by all three branches, so every ad source reports through the
        // same two targets.
        val done = RewardedAdLoadCallback2()
        val error = SwitchMapper3(2)
        when {
            Remotes.isApplovinRewardedEnabled -> {
                val loaded = BackgroundUpdateAction(done, 1)
                val failed = StringForwarder(error)
                // A new MAX instance is created only when none exists. An existing one reports its
                // readiness at once instead of loading again.
                if (RewardedAdState.rewardedAd == null) {
                    AdInitializer.initialize(activity)
                    RewardedAdState.rewardedAd = MaxRewardedAd.getInstance(adUnitId)
                    DebugLog.write(
                        "Rewarded_MAX_LOG",
                        "Reward Loading Request $adUnitId, ${RewardedAdState.rewardedAd}"
                    )
                    AdEventLogger.logAdEvent("compress_video", adUnitId, "ad_request", "reward_ad", null)
                    // These are reset before the listener is attached, so values left by a
                    // previous ad don't carry into this load.
                    RewardedAdState.isLoadFinished = false
                    RewardedAdState.isCancelled = false
                    RewardedAdState.rewardedAd?.setListener(RewardedLoadListener(adUnitId, loaded, failed))
                    RewardedAdState.rewardedAd?.loadAd()
                    // No timeout is posted here: its runnable is in no file; awaitReady's deadline still holds.
                } else {
                    DebugLog.write("Rewarded_MAX_LOG", "Rewarded MAX was already loaded or with id $adUnitId")
                    // Reports true only if the held instance has finished loading.
                    loaded.invoke(RewardedAdState.rewardedAd?.isReady == true)
                }
            }

            Remotes.isRewardedVideoExportEnabled -> RewardedAdManager.loadRewardedAd(
                adUnitId = adUnitId,
                adCalledFrom = "compress_video",
                activity = activity,
                adLoadedResponse = { done.invoke(it) },
                adErrorMessage = { error(it) },
            )

            else -> {
                val loaded = BoxedBooleanCallback(done)
                val failed: (String?) -> Unit = { message -> error(message) }
                if (RewardedInterstitialHolder.interstitialAd == null) {
                    DebugLog.write("Rewarded_AD_LOG", "Reward Loading Request")
                    AdEventLogger.logAdEvent(
                        "compress_video",
                        adUnitId,
                        "ad_request",
                        RewardedInterstitialHolder.AD_TAG,
                        null
                    )
                    // Reset before the request so the load callback or the timeout can each handle
                    // this attempt.
                    RewardedInterstitialHolder.loading = false
                    val request = AdRequest.Builder().build()
                    RewardedInterstitialAd.load(
                        activity,
                        adUnitId,
                        request,
                        RewardedInterstitialLoadCallback(adUnitId, { loaded(it) }, failed)
                    )
                    // Report a failed load if nothing arrived within the timeout.
                    RewardedInterstitialHolder.mainHandler.postDelayed(
                        TimeoutRunnable(loaded, 1),
                        Remotes.retryDelayMillis
                    )
                } else {
                    DebugLog.write(
                        "Rewarded_AD_LOG",
                        "Rewarded Ad was already loaded. or ad id  is $adUnitId"
                    )
                    // The ad is non-null in this branch, so this always reports a loaded ad.
                    loaded.invoke(RewardedInterstitialHolder.interstitialAd != null)
                }
            }
        }
    }

    /**
     * Delivers [result] to [callback] once; later calls with the same
     * [pendingFlag] do nothing.
     */
    fun deliverReward(
        pendingFlag: Ref.BooleanRef,
        lifecycleOwner: Lifecycle,
        observer: PauseObserver,
        callback: RewardResultHandler,
        result: RewardResult,
    ) {
        // The first caller wins. The reward callback and the timeout task share one pendingFlag,
        // so only one result ever reaches callback.
        if (pendingFlag.element) return
        pendingFlag.element = true
        // Detached first so the observer no longer reacts once the result is known.
        lifecycleOwner.removeObserver(observer)
        FloatPacker.isRewardFlowActive = false
        DebugLog.write("CompressVideoAd", "reward result: $result")
        callback.invoke(result)
    }

    /**
     * Restart the load and wait for the ad to be ready. Returns false when the
     * ad does not become ready within [timeoutMs].
     */
    suspend fun awaitReady(activity: ComponentActivity, timeoutMs: Long): Boolean {
        if (isReady) return true
        // Without this, an earlier attempt still marked as loading would make load() return
        // without starting a new request.
        isLoading = false
        load(activity)
        val deadline = System.currentTimeMillis() + timeoutMs
        // Polls every 300 ms, so it can overrun the deadline by up to one interval. With 1000 ms
        // the checks fall at about 300, 600, 900 and 1200 ms.
        while (System.currentTimeMillis() < deadline) {
            delay(300L)
            if (isReady) return true
        }
        DebugLog.write("CompressVideoAd", "rewarded not ready after ${timeoutMs}ms")
        // Returning false does not cancel the load started above.
        return false
    }

    /**
     * Shows the loaded rewarded ad that unlocks [activity]'s result and hands how it ended to
     * RewardResultHandler through deliverReward, once. The loading dialog shows while the ad
     * loads; an ad not ready in time counts as never shown. The pause of the activity under a
     * full-screen ad marks it shown, and AdTimeoutTask reports an ad that never appeared.
     */
    suspend fun earnedAfterDisplay(activity: CompressVideoActivity) {
        val shownFlag = Ref.BooleanRef()
        val pendingFlag = Ref.BooleanRef()
        val lifecycle = activity.lifecycle
        val observer = PauseObserver(shownFlag)
        val callback = RewardResultHandler(activity)
        activity.viewModel.setGate(AdGate.LOADING)
        val ready = awaitReady(activity, Remotes.retryDelayMillis)
        activity.viewModel.setGate(AdGate.NONE)
        if (!ready) {
            deliverReward(pendingFlag, lifecycle, observer, callback, RewardResult.NOT_SHOWN)
            return
        }
        lifecycle.addObserver(observer)
        FloatPacker.isRewardFlowActive = true
        RewardedAdState.mainHandler.postDelayed(
            AdTimeoutTask(shownFlag, pendingFlag, lifecycle, observer, callback),
            Remotes.retryDelayMillis
        )
        val onReward = AdRewardCallback(shownFlag, pendingFlag, lifecycle, observer, callback, 0)
        RewardedAdHelper.showRewardedAd("compress_video", activity) { granted -> onReward(granted) }
    }
}

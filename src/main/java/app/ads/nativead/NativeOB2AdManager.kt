/*
 * Holds the Compose state for a single onboarding native ad and decides whether to request, keep
 * or hide it. loadNativeAd resolves an ad ID from the remote start tab index and the billing
 * capability. It records whether ads are allowed, returns early when a usable ad is already cached
 * or a load is in flight, and otherwise marks loading and launches NativeOB2AdLoader on the main
 * dispatcher. loadOnBoardingAd is the suspending step that sends the request through AdLoader.
 * populateUnifiedOB2NativeAdView renders a given ad into the layout with remote styling, or hides
 * the container.
 */
package app.ads.nativead

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import analytics.events.EventLogger
import app.prefs.getBillingCapability
import app.remotes.Remotes
import app.util.DebugLog
import app.nativead.NativeLayoutType
import ads2.AdIdHelper
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.delay

object NativeOB2AdManager {
    /**
     * Keeps the running populate coroutine so that each populate call cancels the previous one
     * before starting its own.
     */
    var adJob: Job? = null
    /**
     * Set to true whenever an ad ID resolves and to false when none does, even if no load follows.
     */
    val adAllowed = mutableStateOf(false)
    /**
     * Set to true before a load is launched and back to false by the listener on load or failure;
     * while it is true, loadNativeAd returns without starting another load.
     */
    private val loadingState = mutableStateOf(false)
    val loadedAd = mutableStateOf<NativeAd?>(null)
    /**
     * Receives the cached ad again when a non-forced reload is skipped, so the UI can show it
     * without a new request.
     */
    var loadCallback: NativeAdLoadCallback? = null
    /**
     * Reset to false when a non-forced load starts; the listener sets it to true on impression.
     */
    val adShown = mutableStateOf(false)

    fun isLoading(): Boolean = loadingState.value
    fun getLoadedAd(): NativeAd? = loadedAd.value

    fun loadNativeAd(context: Context, forceReload: Boolean) {
        val adCalledFrom = "ob_2_indicators"
        DebugLog.write("native_ad_log", "loadNew called with adCalledFrom = $adCalledFrom, forceReload = $forceReload")

        val startTabIndex = Remotes.startTabIndex

        // Only start tab indices 1 and 2 enable the ad. For example, index 0 gives a null ID, so
        // adAllowed becomes false and nothing loads.
        val enableOnBoarding = (startTabIndex == 1 || startTabIndex == 2)

        // An ID is also resolved only while the billing capability reports it is not enabled.
        val adId = if (enableOnBoarding && !context.getBillingCapability().isEnabled()) {
            AdIdHelper.checkAdId(Remotes.nativeOb2Id, "native_ob_2")
        } else null

        DebugLog.write("native_ad_log", "getNativeOB2Id(enable=$enableOnBoarding) returned: $adId")

        // Only load when a valid ad ID is available
        if (adId != null) {
            DebugLog.write("native_ad_log", "ID valid, proceeding to load")
            adAllowed.value = true

            // A forced reload bypasses the cache check, but the loading check below still stops it
            // while a request is pending.
            if (!forceReload && getLoadedAd() != null && !isLoading()) {
                DebugLog.write("native_ad_log", "PreLoadNative: ad called $adCalledFrom ad $adId is already loaded, skipping")
                loadCallback?.updateVisibility(getLoadedAd())
                return
            }

            if (isLoading()) {
                EventLogger.logEvent("ob_2_indicators_native_ad_loading")
                DebugLog.write("native_ad_log", "PreLoadNative: ad called $adCalledFrom ad $adId is already loading")
                return
            }

            DebugLog.write("native_ad_log", "PreLoadNative: Loading ad called $adCalledFrom Ad with ID: $adId")

            // Start loading
            setLoading(true)
            // A non-forced load clears the old ad and its shown flag first. A forced reload leaves
            // the current ad in place until the new one arrives.
            if (!forceReload) {
                loadedAd.value = null
                adShown.value = false
            }

            CoroutineScope(Dispatchers.Main).launch {
                NativeOB2AdLoader(context, adId).load()
            }
        } else {
            DebugLog.write("native_ad_log", "No ID available (enable=$enableOnBoarding), skipping load and setting allowed=false")
            adAllowed.value = false
        }
    }

    /**
     * The five style values are read from Remotes at call time, before the coroutine starts. A
     * null ad hides the container and leaves any running populate job untouched.
     */
    fun populateUnifiedOB2NativeAdView(
        nativeAd: NativeAd?,
        context: Context,
        container: ConstraintLayout,
        adMobContainer: FrameLayout,
        nativeLayout: NativeLayoutType
    ) {
        val roundPercent = Remotes.introAlpha
        val backgroundColor = Remotes.color
        val textColor = Remotes.textColor
        val badgeBackgroundColor = Remotes.adBadgeBG
        val badgeTextColor = Remotes.adBadgeTextColor

        nativeAd?.let { ad ->
            adJob?.cancel()
            adJob = CoroutineScope(Dispatchers.Main).launch {
                val populator = NativeAdViewPopulator(
                    container = container,
                    context = context,
                    nativeLayout = nativeLayout,
                    adMobContainer = adMobContainer,
                    roundPercent = roundPercent,
                    backgroundColor = backgroundColor,
                    textColor = textColor,
                    badgeBackgroundColor = badgeBackgroundColor,
                    badgeTextColor = badgeTextColor,
                    nativeAd = ad
                )
                populator.populate()
            }
        } ?: run {
            container.visibility = View.GONE
        }
    }

    fun setLoading(value: Boolean) {
        loadingState.value = value
    }

    /**
     * Waits 250 ms before building the loader. The ad itself goes to NativeAdLoadCallback,
     * lifecycle events go to NativeOnBoardingAdListener, and AdChoices sits at the top right. The
     * load event is logged just before the request is sent.
     */
    suspend fun loadOnBoardingAd(
        context: Context,
        adUnitId: String,
    ) {
        delay(250)

        val adLoader =
            AdLoader
                .Builder(context, adUnitId)
                .forNativeAd(NativeAdLoadCallback())
                .withAdListener(NativeOnBoardingAdListener(context))
                .withNativeAdOptions(
                    NativeAdOptions
                        .Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build(),
                ).build()

        EventLogger.logEvent("ob_2_indicators_native_ad_load")
        adLoader.loadAd(AdRequest.Builder().build())
    }
}

package app.ads.nativead

import analytics.events.EventLogger
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import ads2.AdIdHelper
import app.nativead.NativeLayoutType
import app.prefs.getBillingCapability
import app.remotes.Remotes
import app.util.DebugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object NativeOB3AdManager {



    /**
     * True only when the latest loadNew found an ad ID. It is written before any early return, so
     * it is updated on every call.
     */
    val adAllowed: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Internal state for tracking the loading status of an ad.
     * Prevents multiple simultaneous load requests.
     */
    val loadingState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Internal state holding the preloaded [NativeAd] instance.
     * This is the actual data that will be used by the UI.
     */
    val loadedAd: MutableState<NativeAd?> = mutableStateOf(null)

    /**
     * Compose state that becomes true when the native ad records an impression.
     * It is reset back to false when a new non-forced ad load starts.
     */
    val adShown = mutableStateOf(false)

    /**
     * Current registration for the active UI callback.
     * Used to update visibility (showing/hiding placeholders) when the ad loads/fails.
     */
    var callback: NativeOB3AdLoadCallback? = null

    /**
     * Job that fills the ad view; cancelled when a new one is started.
     */
    var loadJob: Job? = null

    /**
     * Checks if an ad request is currently in progress.
     */
    fun isLoading(): Boolean = loadingState.value

    /**
     * Retrieves the currently stored preloaded native ad.
     */
    fun getNativeAd(): NativeAd? = loadedAd.value

    /**
     * Loads a new onboarding native ad if an ad ID is available.
     * @param forceReload If true, reloads the ad even if one is already loaded.
     */
    fun loadNew(context: Context, forceReload: Boolean = false) {
        DebugLog.write("native_ad_log", "loadNew called with adCalledFrom = ob_3_indicators, forceReload = $forceReload")

        // Only the remote values 1 and 2 enable this ad
        val isOb3 = when (Remotes.endTabIndex) { 1, 2 -> true; else -> false }

        // No ID when disabled or for premium users
        val adId = if (!isOb3) null
                   else if(!getBillingCapability(context).isPremium()) AdIdHelper.checkAdId(Remotes.nativeOb3AdId, "native_ob_3")
                   else null
        
        DebugLog.write("native_ad_log", "getNativeOB3Id(enable=$isOb3) returned: $adId")

        // If adId is valid, we are allowed to load
        adAllowed.value = (adId != null)

        if (adId == null) {
            DebugLog.write("native_ad_log", "No ID available (enable=$isOb3), skipping load and setting allowed=false")
            return
        }

        DebugLog.write("native_ad_log", "ID valid, proceeding to load")

        // An existing ad is reused only by a non-forced call while no request is running. It is
        // passed to the callback so a view created in the meantime can show it.
        if(!forceReload && getNativeAd() != null && !isLoading()){
            DebugLog.write("native_ad_log","PreLoadNative: ad called ob_3_indicators ad $adId is already loaded, skipping")
            callback?.updateVisibility(getNativeAd())
            return
        }else if (isLoading()) {
            EventLogger.logEvent("ob_3_indicators_native_ad_loading")
            DebugLog.write("native_ad_log", "PreLoadNative: ad called ob_3_indicators ad $adId is already loading")
            return
        }

        DebugLog.write("native_ad_log","PreLoadNative: Loading ad called ob_3_indicators Ad with ID: $adId")

        // Set before the request is built, so any loadNew arriving before the listener fires
        // returns early.
        setLoading(true)
        // A non-forced load drops the old ad and resets the impression flag. A forced load keeps
        // the old ad on screen until the listener replaces or clears it.
        if(!forceReload){loadedAd.value = null
            adShown.value = false
        }
        val adLoader = AdLoader.Builder(context, adId)
            .forNativeAd(NativeAdLoadListener2())
            .withAdListener(OnboardingAdListener(context))
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
            )
            .build()

        EventLogger.logEvent("ob_3_indicators_native_ad_load")
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Populates and displays the native ad in the provided ConstraintLayout container.
     *
     * @param layout The [ConstraintLayout] containing the placeholder and the [NativeAdView].
     * @param context The context for inflating views.
     * @param nativeLayout The visual style/layout variant for the native ad.
     */
    fun showNativeAd(nativeAd: NativeAd?,context: Context,layout: ConstraintLayout, adMobNativeContainer: FrameLayout, nativeLayout: NativeLayoutType){

        // Remote values are read once per call, so one populate uses a consistent set.
        val cornerRadius = Remotes.introAlpha
        val bgColor = Remotes.backgroundColor
        val textColor = Remotes.textColor
        val adBadgeBg = Remotes.adBadgeBackground
        val adBadgeText = Remotes.adBadgeTextColor
        if (nativeAd != null) {
            // Cancelling drops a populate still queued on the main thread. populate has no
            // suspension point, so one already running completes.
            loadJob?.cancel()
            loadJob = CoroutineScope(Dispatchers.Main).launch {
                NativeAdViewPopulator2(
                    layout,
                    context,
                    nativeLayout,
                    adMobNativeContainer,
                    cornerRadius,
                    bgColor,
                    textColor,
                    adBadgeBg,
                    adBadgeText,
                    nativeAd,
                ).populate()
            }
        } else {
            // With no ad, the whole layout is hidden.
            layout.visibility = View.GONE
        }
    }

    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }
}

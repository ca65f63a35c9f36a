/*
 * Drives native ad loading for the dashboard, media picker and precache placements, and holds
 * Compose state that screens read to show or hide those ads. Each loader first resolves an ad id,
 * which is skipped for users with allowNonPremiumFeatures, then hands the id to NativeAdPreloader
 * or InnerNativeAdManager. The dashboard and precache paths both request through
 * NativeAdPreloader.loadOnBoardingAd. The dashboard path also installs NativeAdPreloader.listener,
 * which release clears together with the onboarding ad.
 */
package ads3

import ads2.AdIdHelper
import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.nativead.AdState
import app.nativead.GenericNativeAdListener
import app.nativead.InnerNativeAdManager
import app.nativead.NativeAdCallbacks
import app.nativead.NativeAdPreloader
import app.prefs.PreferenceUtils
import app.prefs.billingCapability
import app.remotes.Remotes
import app.util.DebugLog
import com.google.android.gms.ads.nativead.NativeAd

object NativeAdPresenter {

    /**
     * Set by loadDashboardAd: true only when an id resolved and the top dashboard slot is enabled,
     * false in every other case.
     */
    var isTopEnabled = false
    /**
     * Compose state holders; composables that read these values recompose when they change.
     */
    val isAdVisible = mutableStateOf(false)
    // Set while a screen keeps the dashboard's top native slot hidden.
    val isHidden = mutableStateOf(false)
    val adCountState = mutableIntStateOf(0)
    val isAdLoadingState = mutableStateOf(false)
    val isPlaceholderShown = mutableStateOf(true)
    val isDashboardAdLoading=mutableStateOf(false)

    /**
     * Releases the ad the onboarding screens showed before onboarding is left: the preloader's
     * onboarding ad is destroyed and dropped with its listener, and the slot shows nothing.
     */
    fun release(context: Context) {
        // The ad is destroyed before its reference is dropped so its native resources are freed;
        // clearing the listener detaches the callbacks installed by loadDashboardAd.
        NativeAdPreloader.onBoardingAd?.destroy()
        NativeAdPreloader.onBoardingAd = null
        NativeAdPreloader.listener = null
        isAdVisible.value = false
    }

    /* ----------------------------------------------------
       DASHBOARD NATIVE
    ---------------------------------------------------- */
    fun loadDashboardAd(context: Context) {

        // Either dashboard slot being enabled is enough to request one ad under the home screen
        // id.
        val shouldLoad = Remotes.isDashboardBottomNativeEnabled || Remotes.isDashboardTopNativeEnabled
        val adId = if (shouldLoad && !context.billingCapability.allowNonPremiumFeatures) {
            AdIdHelper.checkAdId(Remotes.nativeHomeScreenId, "native_home_screen")
        } else null

        if (adId != null) {
            var from = "on_dashboard"

            // Top takes precedence: with both flags on, the second check runs last, leaving
            // isTopEnabled true and from as on_dashboard_top.
            if (Remotes.isDashboardBottomNativeEnabled) {
                isTopEnabled = false
                from = "on_dashboard"
            }

            if (Remotes.isDashboardTopNativeEnabled) {
                isTopEnabled = true
                from = "on_dashboard_top"
            }

            DebugLog.write(
                "native_ad_log",
                "REQUESTING FROM DASHBOARD................. \n isTopEnabled=$isTopEnabled, isBottomEnabled=${Remotes.isDashboardBottomNativeEnabled}"
            )

            NativeAdPreloader.loadOnBoardingAd(context, adId, from)

            // Each callback runs the interface default first; load success and load failure both
            // clear the dashboard loading flag.
            NativeAdPreloader.listener = object : NativeAdCallbacks {

                override fun onBoardingAdFailed(error: String) {
                    super.onBoardingAdFailed(error)

                    isDashboardAdLoading.value = false
                }
                override fun onBoardingAdLoaded(ad: NativeAd?) {
                    super.onBoardingAdLoaded(ad)

                    isDashboardAdLoading.value = false
                }
                override fun onAdClicked() {
                    super.onAdClicked()
                    // A click requests a fresh ad under the same id, with the source tagged
                    // _clicked, e.g. on_dashboard_top_clicked.
                    NativeAdPreloader.loadOnBoardingAd(context, adId, "${from}_clicked")
                    DebugLog.write("native_ad_log", "$from->adClicked:fromExtensionMethod")
                }


            }

        } else {
            isTopEnabled = false
        }
    }

    /* ----------------------------------------------------
       MEDIA PICKER NATIVE
    ---------------------------------------------------- */
    fun loadMediaPickerAd(
        context: Context,
        adCalledFrom: String,
        key: String,
        onResult: (Boolean) -> Unit,
        onClicked: (Boolean) -> Unit
    ) {
        // The preference defaults to true, so a placement requests ads until its key is stored as
        // false.
        val isShown = PreferenceUtils.getBoolean(context, key, true)
        val adId = if (isShown && !context.billingCapability.allowNonPremiumFeatures) {
            AdIdHelper.checkAdId(Remotes.nativeThroughoutAppId, "native_throughout_app")
        } else null

        if (adId != null) {
            // Reports true before the load starts; a later failure calls onResult(false), so
            // callers can receive true and then false.
            onResult(true)

            DebugLog.write(
                "native_ad_log",
                "REQUESTING FROM MEDIA PICKER................. $adCalledFrom "
            )

            InnerNativeAdManager.loadInnerNativeAd(
                context,
                adCalledFrom,
                adId,
                object : GenericNativeAdListener {
                    override fun onAdClicked() {
                        // Clicks are passed on as onClicked(false).
                        onClicked(false)
                    }

                    override fun onAdFailedToLoad(error: String) {
                        DebugLog.log("media_picker load fails")
                        onResult(false)
                    }
                })

        } else {
            onResult(false)
        }
    }

    /* ----------------------------------------------------
       PRECACHE
    ---------------------------------------------------- */
    fun loadPrecachedAd(context: Context, adCalledFrom: String) {

        with(AdIdHelper) { context.getNativeId1(Remotes.precacheNativeId) }
        val adId = with(AdIdHelper) { context.getNativeId1(Remotes.precacheNativeId) }
        if (adId != null) {
            // Records whether a precache request was issued: true only when getNativeId1 resolved
            // an id.
            AdState.isPrecacheRequested = true
            NativeAdPreloader.loadOnBoardingAd(context, adId, adCalledFrom)
        } else {
            AdState.isPrecacheRequested = false
        }


    }
}

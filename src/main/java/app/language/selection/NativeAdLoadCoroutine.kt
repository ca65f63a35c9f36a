/*
 * Requests a native ad for the language screen and reports through adLoaded whether a request was
 * made. It does nothing while adBannerEnabled is false. Otherwise it waits 100 ms, tags the
 * request with the screen it came from, and looks up an ad unit id.
 */
package app.language.selection

import android.content.Context
import androidx.compose.runtime.MutableState
import ads2.AdIdHelper
import ads3.NativeAdPresenter
import app.nativead.InnerNativeAdManager
import app.prefs.getBillingCapability
import app.remotes.Remotes
import app.util.DebugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class NativeAdLoadCoroutine(
    val adConfig: Int,
    val context: Context,
    val isSetting: Boolean,
    val adBannerEnabled: MutableState<Boolean>,
    val adLoaded: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!adBannerEnabled.value) {
            return
        }
        DebugLog.write("native_ad_log", "requesting native ad (loadExportNativeAd) | adConfig: $adConfig")
        delay(100L)
        val adCalledFrom = if (isSetting) "setting_language" else "splash_language"
        val onResult = AdResultCallback(adLoaded, 0)
        // No ad unit is requested for users without ads
        val adUnitId = if (!getBillingCapability(context).isAdFree()) {
            AdIdHelper.getAdUnitId(Remotes.adIds, "native_backfill_language")
        } else {
            null
        }
        if (adUnitId != null) {
            // adLoaded becomes true before the load starts, and NativeAdPresenter is handed the
            // same callback.
            onResult(true)
            InnerNativeAdManager.loadNativeAd(context, adCalledFrom, adUnitId, NativeAdPresenter(onResult))
        } else {
            // Covers both ad-free users and a null id returned by AdIdHelper.
            onResult(false)
        }
    }
}

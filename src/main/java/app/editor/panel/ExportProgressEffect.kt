/*
 * Decides whether the export screen's native ad area shows. It looks up an ad id, preloads that ad
 * and copies each Boolean from the preloader's listener into readyState until the calling
 * coroutine is cancelled.
 */
package app.editor.panel

import android.content.Context
import ads2.AdIdHelper
import app.nativead.NativeAdPreloader
import app.prefs.PreferenceUtils
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

suspend fun ExportProgressEffect(context: Context, readyState: MutableState<Boolean>) {
    delay(100)

    val updateReady = { value: Boolean -> readyState.value = value }

    val showAds = PreferenceUtils
        .getBoolean(context, "enable_export_video_native_ad", true)

    val nativeId = with(AdIdHelper) { context.getNativeId4(showAds) }

    if (nativeId != null) {
        // The flag turns true as soon as an id exists, before the ad has loaded. The listener may
        // later set it to either value.
        updateReady(true)

        // ✅ preload pour la suite
        NativeAdPreloader.preloadAd(
            context,
            nativeId,
            "video_export"
        )

        val listener: (Boolean) -> Unit = { updateReady(it) }
        NativeAdPreloader.onAdLoadedListener = listener
        try {
            awaitCancellation()
        } finally {
            // The shared listener is cleared only if it is still this one, so a listener set by a
            // newer caller is left in place.
            if (NativeAdPreloader.onAdLoadedListener === listener) {
                NativeAdPreloader.onAdLoadedListener = null
            }
        }
    } else {
        updateReady(false)
    }
}

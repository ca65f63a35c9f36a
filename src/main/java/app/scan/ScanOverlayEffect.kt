/*
 * Wraps a captured bitmap in a Media3 OverlayEffect that places it near the top-right corner of
 * each frame at its own scale. The position is computed once from the composition size and shared
 * by both methods of the BitmapOverlay, which receive the presentation time for each frame. A null
 * bitmap yields no effect.
 */
package app.scan

import android.graphics.Bitmap
import androidx.core.graphics.createBitmap
import androidx.media3.common.OverlaySettings
import androidx.media3.effect.BitmapOverlay
import androidx.media3.effect.OverlayEffect
import androidx.media3.effect.StaticOverlaySettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The work runs on Dispatchers.Default, and compW and compH must be non-zero because both are
 * divisors in the anchor math.
 */
suspend fun captureScanOverlayBitmap(bitmap:Bitmap?, compW:Int, compH:Int): OverlayEffect? = withContext(Dispatchers.Default) {

    if(bitmap == null) return@withContext null
    val compPadding = 12f
    // Anchors are in normalized frame coordinates ([-1, 1]), inset by the padding from the top-right corner.
    val placeY      = 1f - (compPadding / compH) * 2f
    // For a 1080 by 1920 composition, placeX is (1068/1080)*2-1, about 0.978, and placeY is
    // 1-(12/1920)*2 = 0.9875.
    val placeX      = ((compW - compPadding) / compW) * 2f - 1f
    val transparent1x1 = createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { eraseColor(0) }

    val staticBitmapOverlay = object : BitmapOverlay() {
        override fun getBitmap(presentationTimeUs: Long): Bitmap {
            val timeMs = presentationTimeUs / 1000
            val startTimeMillis = 0L
            val endTimeMillis = Long.MAX_VALUE
            // Times are turned from microseconds into milliseconds, and with a window from 0 to
            // Long.MAX_VALUE any non-negative time gets the scan bitmap while only a negative time
            // gets the transparent one.
            return if (startTimeMillis <= timeMs && timeMs <= endTimeMillis) bitmap else transparent1x1
        }

        override fun getOverlaySettings(presentationTimeUs: Long): OverlaySettings {
            val timeMs = presentationTimeUs / 1000
            val startTimeMillis = 0L
            val endTimeMillis = Long.MAX_VALUE
            val isVisible = startTimeMillis <= timeMs && timeMs <= endTimeMillis
            // The overlay and the frame are anchored at the same normalized point, so that point
            // of the bitmap sits on that point of the frame, and alpha drops to zero exactly when
            // getBitmap switches to the transparent image.
            return StaticOverlaySettings.Builder()
                .setOverlayFrameAnchor(placeX, placeY)
                .setBackgroundFrameAnchor(placeX, placeY)
                .setAlphaScale(
                    if( isVisible) 1f else 0f
                )
                .setScale(1f, 1f)

                .build()
        }
    }

    OverlayEffect(listOf(staticBitmapOverlay))
}

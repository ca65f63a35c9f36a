/*
 * Draws a small badge with an icon, a caption and, when a scan id is given, an ID row, then
 * captures that badge as an image and hands it to the caller. The outer Box is registered with a
 * capture source through the capturable modifier. After a short delay, the launched effect asks
 * safeCapture1 for an image and converts it with AnimationType.toBitmap. It then passes the result
 * on in ARGB_8888 form. Once past the delay, a null result, a zero-sized image or an exception
 * each end with onBitmapCaptured(null).
 */
package app.scan

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.capture.CaptureSource
import app.capture.rememberCaptureSource
import app.capture.modifier.capturable
import app.functions.ImageComposables
import app.material.CaptionFontWeight
import app.measurement.AnimationType
import app.measurement.BitmapTransforms
import app.measurement.Color2
import app.ui.components.VerticalSpacer
import app.ui.components.roundedCorners
import app.ui.scale.scaledDp
import app.ui.scale.scaledSp
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import app.util.DebugLog
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay

@Composable
fun ScanId(scanId: String?, onBitmapCaptured: (Bitmap?) -> Unit) {
    // The capture source is remembered across recompositions, so the instance the Box registers
    // with is the same one that safeCapture1 later submits requests to.
    val captureSource = rememberCaptureSource()
    Box(
        modifier = Modifier
            .capturable(captureSource)
            .background(Color2.Backdrop),
        contentAlignment = Alignment.Center
    ) {

        // The badge is 80 scaled dp wide when an id is shown and 70 when it is not, which leaves
        // room for the extra ID row.
        Row(
            modifier = Modifier
                .padding(horizontal = 6.scaledDp, vertical = 2.scaledDp)
                .roundedCorners(4)
                .background(ColorPalette.parse("#FF000000").copy(alpha = 0.35f))
                .width(if (scanId != null) 80.scaledDp else 70.scaledDp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = ImageComposables.painter(2131231549),
                contentDescription = null,
                modifier = Modifier
                    .padding(1.scaledDp)
                    .size(24.scaledDp)
            )
            Column(
                modifier = Modifier.wrapContentSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                VerticalSpacer(1.scaledDp)
                Text(
                    text = "Reelmint",
                    color =ColorPalette.White,
                    fontSize = 11.scaledSp,
                    fontWeight = CaptionFontWeight.Title,
                    fontFamily = TextStyles.BoldFont,
                    letterSpacing = 1.sp,
                    lineHeight = 11.scaledSp
                )
                VerticalSpacer(1.scaledDp)
                // The ID row and its log line appear only for a non-null scanId, and the log line
                // runs again on each recomposition of this block.
                scanId?.let { id ->
                    DebugLog.log("scan---------------->$id")
                    Row(
                        modifier = Modifier.wrapContentSize(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = ImageComposables.painter(2131231608),
                            contentDescription = null,
                            modifier = Modifier
                                .size(10.scaledDp)
                        )

                        Text(
                            text = "ID:$id",
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(horizontal = 2.scaledDp),
                            color =ColorPalette.White,
                            fontSize = 8.scaledSp,
                            fontWeight = CaptionFontWeight.Caption
                        )

                    }
                }
            }
        }
    }

    // Because it is keyed on Unit, the effect runs once when ScanId enters composition and does
    // not restart if scanId or the callback later change, so a badge redrawn with a new id is not
    // captured again.
    LaunchedEffect(Unit) {
        // This gives the box half a second to be laid out and drawn before the first capture
        // request is submitted.
        delay(500)
        try {
            // With count 3 and 200 ms, capture is tried at most three times with a 200 ms pause
            // after each failed try, adding at most 600 ms on top of the await times before null
            // comes back.
            val  bitMap = safeCapture1(captureSource,count = 3, timeoutMillis = 200)
            val androidBitmap:Bitmap? = bitMap?.let { AnimationType.toBitmap(it) }
            if (androidBitmap == null) {
                DebugLog.log("Bitmap Capture Skipped","androidBitmap: isNull ")
                onBitmapCaptured(null)
                return@LaunchedEffect
            }
            // A zero-sized result is treated the same as no result.
            if (androidBitmap.width <= 0 || androidBitmap.height <= 0) {
                DebugLog.log("Bitmap Capture Skipped","androidBitmap: Width or height is 0 ")
                onBitmapCaptured(null)
                return@LaunchedEffect
            }
            // An image in any other config is copied into an immutable ARGB_8888 bitmap, while one
            // already in that config is passed through as it is.
            val argbBitmap = if (androidBitmap.config != Bitmap.Config.ARGB_8888) {
                androidBitmap.copy(Bitmap.Config.ARGB_8888, false)
            } else androidBitmap
            if (argbBitmap.width <= 0 || argbBitmap.height <= 0) {
                DebugLog.log("Bitmap Capture Skipped","argbBitmap:Width or height is 0")
                onBitmapCaptured(null)
                return@LaunchedEffect
            }
            onBitmapCaptured(argbBitmap)

        } catch (e:Exception){
            // Any exception thrown in the steps above, including one from onBitmapCaptured itself,
            // is logged and then reported to the caller as null.
            DebugLog.log("SCAN_ID_BITMAP ${e.message}")
            onBitmapCaptured(null)
        }
    }
}

// Requests a capture up to [count] times, waiting [timeoutMillis] after each failed or empty attempt.
suspend fun safeCapture1(
    view: CaptureSource,
    count: Int ,
    timeoutMillis: Long
): BitmapTransforms? {
    repeat(count) {
        try {
            // Each attempt uses a fresh deferred for the capture source to complete, and await
            // suspends until that happens or it fails, with no time limit of its own.
            val deferred = CompletableDeferred<BitmapTransforms>()
            view.requests.submit(CaptureSource.Request(deferred))
            val bitmap = deferred.await()

            // A zero-sized image counts as a failed attempt and falls through to the pause, as
            // does any caught exception.
            if (bitmap.width > 0 && bitmap.height > 0) return bitmap
        } catch (_: Exception) { }

        delay(timeoutMillis)
    }
    // This is reached only after every attempt fails, and a count of zero or less returns null at
    // once without submitting any request.
    return null
}

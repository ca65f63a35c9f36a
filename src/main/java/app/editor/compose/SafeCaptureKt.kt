package app.editor.compose

import capture.RetryHandler
import imaging.CapturedImage
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay

// Requests a capture up to maxRetries times, waiting retryDelay ms after each failed or empty result.
suspend fun safeCapture(
    retryHandler: RetryHandler,
    maxRetries: Int,
    retryDelay: Long
): CapturedImage? {
    var attempt = 0
    // A maxRetries of zero or less returns null without sending any request.
    while (attempt < maxRetries) {
        try {
            val done = CompletableDeferred<CapturedImage>()
            retryHandler.requests.submit(RetryHandler.CaptureRequest(done))
            val result = done.await()
            // A zero-width or zero-height image counts as a failure. With maxRetries 3 and
            // retryDelay 500, repeated failures wait 1500 ms in total before null, including the
            // wait after the last attempt.
            if (result.width > 0 && result.height > 0) {
                return result
            }
        } catch (e: Exception) {
            // A failed capture is retried after the delay.
        }
        delay(retryDelay)
        attempt++
    }
    return null
}

/*
 * Each probe resumes through CallbackDispatcher kind 0 on success or through
 * BitmapRecycleOnFailure on failure, and both recycle the 100x100 test bitmap. The first
 * successful probe resumes the outer continuation with true.
 */
package app.zalvono

import android.graphics.Bitmap
import app.ml.input.BitmapMLTaskInput
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Probes the segmenter with a blank bitmap until it runs or the attempts run out.
suspend fun waitForModel(
    owner: ModelInstaller,
    maxAttempts: Int,
    continuation: CancellableContinuation<Boolean>
) {
    repeat(maxAttempts) {
        // Stops early if the caller's continuation was cancelled or already completed.
        if (!continuation.isActive) return
        val ready = suspendCoroutine<Boolean> { probe ->
            val testBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
            val input = BitmapMLTaskInput.fromBitmap(testBitmap)
            val onSuccess = CallbackDispatcher(0, testBitmap, probe)
            owner.getModuleApi().segment(input)
                .addOnSuccessListener { onSuccess(it) }
                .addOnFailureListener(BitmapRecycleOnFailure(testBitmap, probe))
        }
        if (ready) {
            if (continuation.isActive) continuation.resume(true)
            return
        }
        // The delay also follows the last failed probe, so maxAttempts = 5 waits about 5 seconds,
        // plus probe time, before giving false.
        delay(1000)
    }
    // Reached only when every attempt failed.
    if (continuation.isActive) continuation.resume(false)
}

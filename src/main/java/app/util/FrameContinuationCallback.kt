/*
 * Resumes a suspended coroutine when the choreographer delivers a frame. The isActive check skips
 * a continuation that is already cancelled or resumed.
 */
package app.util

import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class FrameContinuationCallback(
    private val continuation: CancellableContinuation<Unit>
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}

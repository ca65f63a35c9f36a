/*
 * Removes frameCallback from the choreographer when invoked, ignoring the cause, so a still-queued
 * callback never fires.
 */
package app.util

import android.view.Choreographer

class FrameCallbackCanceller(
    private val choreographer: Choreographer,
    private val frameCallback: FrameContinuationCallback
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        choreographer.removeFrameCallback(frameCallback)
    }
}

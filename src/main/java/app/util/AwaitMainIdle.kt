/*
 * Suspends through two UiUtils.awaitFrame calls and then until the main looper goes idle,
 * returning null after two seconds.
 */
package app.util

import android.os.Looper
import android.os.MessageQueue
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

suspend fun awaitMainIdle() = withTimeoutOrNull(2000){
    UiUtils.awaitFrame()
    UiUtils.awaitFrame()
    suspendCancellableCoroutine<Unit> { continuation ->
        fun f(): Boolean {
            if (continuation.isActive) continuation.resume(Unit)
            // Returning false drops the idle handler after its first call, so it resumes only
            // once.
            return false
        }
        val queue = Looper.getMainLooper().queue
        val idleHandler = MessageQueue.IdleHandler { f() }
        queue.addIdleHandler(idleHandler)
        continuation.invokeOnCancellation {
         queue.removeIdleHandler(idleHandler)
        }
    }
}

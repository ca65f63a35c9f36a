/*
 * Turns a task failure into a false result for a cancellable coroutine, dropping the exception.
 */
package app.zalvono

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ContinuationFailureHandler(
    private val continuation: CancellableContinuation<Boolean>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // A wait that was cancelled or already completed is left untouched.
        if (continuation.isActive) continuation.resume(false)
    }
}

/*
 * A callback that resumes a waiting coroutine with the delivered typeface, but only while that
 * coroutine is still active.
 */
package app.util

import android.graphics.Typeface
import kotlinx.coroutines.CancellableContinuation

class TypefaceResumer(val continuation: CancellableContinuation<Typeface>):
    (Typeface) -> Unit {
    override fun invoke(typeface: Typeface) {
        if (continuation.isActive){
            continuation.resume(typeface,IgnoreThrowable)
        }
    }
}

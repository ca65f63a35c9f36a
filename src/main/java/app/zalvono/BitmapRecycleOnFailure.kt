/*
 * On a task failure, it recycles the probe bitmap and resumes the waiting coroutine with false
 * rather than with the exception.
 */
package app.zalvono

import android.graphics.Bitmap
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BitmapRecycleOnFailure(
    private val bitmap: Bitmap,
    private val continuation: Continuation<Boolean>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // The bitmap must not be drawn or read after this call.
        bitmap.recycle()
        continuation.resume(false)
    }
}

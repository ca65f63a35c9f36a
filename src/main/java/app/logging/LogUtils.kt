package app.logging

import android.util.Log

/**
 * Log of the template repository: a prefix and the failure's message.
 */
object LogUtils {
    private const val TAG = "LogUtils"

    fun logMessage(prefix: String, message: String?) {
        Log.d(TAG, prefix + message)
    }
}

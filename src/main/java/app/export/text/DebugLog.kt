package app.export.text

import android.util.Log

/**
 * Error log of the network and config loaders: a prefix and the failure's message.
 */
object DebugLog {
    private const val TAG = "DebugLog"

    fun log(prefix: String, message: String?) {
        Log.d(TAG, prefix + message)
    }

    fun logError(prefix: String, message: String?) {
        Log.e(TAG, prefix + message)
    }
}

/*
 * Writes each tagged message to DebugLog and, for crash-flagged entries, also to the Crashlytics
 * log as "tag: message". The other two methods forward to recordLog.
 */
package app.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

object AppLog {
    fun recordLog(tag: String, message: String, isCrash: Boolean) {
        val dl = DebugLog
        dl.write(tag, message)
        if (isCrash) {
            try {
                FirebaseCrashlytics.getInstance().log("$tag: $message")
            } catch (e: IllegalStateException) {
                // Crashlytics may not be available yet; the log line is dropped.
            }
        }
    }

    fun log2(tag: String, message: String) {
        recordLog(tag, message, isCrash = false)
    }

    fun logForward(tag: String, message: String, isCrash: Boolean) {
        recordLog(tag, message, isCrash)
    }
}

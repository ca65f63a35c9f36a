package app.dispatch

import app.util.DebugLog

/** Logs a message followed by a value under a tag, as LogHandler2.logMessage(value, message, tag). */
object LogHandler2 {
    @JvmStatic
    fun logMessage(value: Any?, message: String, tag: String) {
        DebugLog.write(tag, message + value)
    }
}

package app.dispatch

import app.util.DebugLog

/** Logs a message followed by a value under a tag, as LogHandler2.logMessage(msg, header, logTag). */
object LogHandler2 {
    @JvmStatic
    fun logMessage(msg: Any?, header: String, logTag: String) {
        DebugLog.write(logTag, header + msg)
    }
}

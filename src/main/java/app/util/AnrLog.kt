/*
 * Forwards every ANR message to DebugLog under one fixed tag.
 */
package app.util

object AnrLog {
    fun logAnr(message: String) {
        DebugLog.write("V50_ANR_LOG", message)
    }

    fun log(message: String) = logAnr(message)
}

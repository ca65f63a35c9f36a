package app.util

/** The app's log calls under the name AppLogger.log(tag, message); they go to DebugLog. */
object AppLogger {
    @JvmStatic
    fun log(tag: String, message: String) = DebugLog.write(tag, message)
}

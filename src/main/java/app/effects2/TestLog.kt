package app.effects2

import app.util.DebugLog

/** The effects panel's action log lines, written to the debug log under their feature's tag. */
object TestLog {
    fun action(feature: String, message: String) = DebugLog.write(feature, message)
}

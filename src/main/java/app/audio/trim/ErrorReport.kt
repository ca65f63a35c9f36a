package app.audio.trim

import app.util.DebugLog

/** Records a failed media task under [tag]: what failed and the error's message. */
fun reportError(what: String, message: String?, tag: String) {
    DebugLog.write(tag, what + message)
}

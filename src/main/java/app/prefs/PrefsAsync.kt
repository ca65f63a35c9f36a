package app.prefs

import android.content.SharedPreferences
import app.util.AnrLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

// Commits run one at a time on a single background worker
val scope = CoroutineScope(
    SupervisorJob() + Dispatchers.IO.limitedParallelism(1)
)

/**
 * The block runs now, but commit runs later on the worker. Reads made before then still see the
 * old values.
 */
fun SharedPreferences.editAsync(block: SharedPreferences.Editor.() -> Unit) {
    val r = edit().apply(block)
    scope.launch {
        if (!r.commit()) AnrLog.logAnr("prefs commit failed on prefs-write dispatcher")
    }
}

/** The same, for the editor actions written as function objects ((Editor) -> result). */
@JvmName("editAsyncWith")
fun SharedPreferences.editAsync(block: (SharedPreferences.Editor) -> Any?) {
    editAsync { block(this) }
}

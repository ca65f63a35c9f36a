package app.remotes

import com.google.android.gms.tasks.OnFailureListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.F_2
import options.OptionChipUpdater

/**
 * Finishes setup with the "startup" label when the task fails; the exception
 * itself is not passed on.
 */
class StartupFailureListener(
    val stateHolder: F_2,
    val listener: RemoteSetup.SetUpExceptionHandler,
    val session: OptionChipUpdater,
    val completed: AtomicBoolean,
    val fallback: () -> Unit
) : OnFailureListener {
    /**
     * Same call as ColorSwatchUpdater kind 0, differing only in the label passed to complete.
     */
    override fun onFailure(exception: Exception) {
        RemoteSetup.complete(stateHolder, listener, session, completed, fallback, "startup")
    }
}

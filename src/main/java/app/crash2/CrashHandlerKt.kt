package app.crash2

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Process-wide flag; compareAndSet lets only the first call, on any thread, install.
 */
private val installed = AtomicBoolean(false)

fun Context.install() {
    // Double-install would double-report every crash; make it safe.
    if (!installed.compareAndSet(false, true)) return

    // The earlier handler is kept and called after recording, so the chain stays intact.
    val previous = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler(CrashHandler(previous))
}

/** The call form that takes the context as an argument. */
@JvmName("installFor")
fun install(context: Context) = context.install()

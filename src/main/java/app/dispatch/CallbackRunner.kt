/*
 * Runs one of three deferred actions chosen by kind, casting target and argument to the types that
 * action needs. A mismatched pair throws ClassCastException when the runnable runs.
 */
package app.dispatch

import android.view.ViewGroup
import com.vungle.ads.BidTokenCallback
import com.vungle.ads.internal.w2_2
import yads.wl

/**
 * Per-kind [run] bodies for synthetic local Runnables (unified-dispatcher).
 */
@Suppress(
    "UNCHECKED_CAST",
    "NAME_SHADOWING",
    "UNUSED",
    "CAST_NEVER_SUCCEEDS",
    "UNUSED_PARAMETER",
)
class CallbackRunner(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as wl).d(argument as Exception)
            1 -> {
                val callbacks = (target as androidx.fragment.app.d_2.g_2).c
                val container = argument as ViewGroup
                for (effect in callbacks) {
                    val operation = (effect as androidx.fragment.app.d_2.h_2).a
                    val view = operation.c.view
                    // Entries whose view is null are skipped, so only entries that have a view are
                    // handed the container.
                    if (view != null) {
                        operation.a.a(view, container)
                    }
                }
            }
            else -> w2_2.a(target as BidTokenCallback, argument as we.j_2)
        }
    }
}

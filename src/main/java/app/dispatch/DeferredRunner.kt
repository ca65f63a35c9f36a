/*
 * Runs one of two deferred calls chosen by kind. Kind 0 passes target to a static call, and any
 * other kind calls a method on target itself.
 */
package app.dispatch

import yads.n51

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
class DeferredRunner(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> n51.a(target as kotlin.jvm.internal.K_2)
            else -> (target as com.mbridge.msdk.config.component.common.network.retry.c_2).b()
        }
    }
}

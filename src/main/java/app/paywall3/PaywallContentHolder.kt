package app.paywall3

import app.disposable.ExceptionPredicate
import r0.v_2

/**
 * One shared spacer instance, reused by every LazyPaywallItems call.
 */
object PaywallContentHolder {
    @JvmField
    val spacerContent: v_2 = v_2(-791936472, ExceptionPredicate(1), false)
}

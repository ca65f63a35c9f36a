package app.dispatch

import kotlin.Unit
import kotlin.jvm.functions.Function1
// import yads.rf1 (SDK internal, not in the build)
// import yads.vf1 (SDK internal, not in the build)

/**
 * Single-argument callback bound to [target]; the last kind stores the given id in a state.
 */
class IdSetter(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            // return rf1.a(target as vf1, p1 as Int)
            throw UnsupportedOperationException("waits for the ad SDK: not in the build")
        } else {
            // The last kind stores the string id in the bound state; a non-String argument throws
            // ClassCastException.
            val state = target as androidx.compose.runtime.MutableState<String>
            val id = p1 as String
            state.value = id
            return Unit
        }
    }
}

package app.dispatch

import config.ConfigScope
import kotlin.Unit
import kotlin.jvm.functions.Function1
import yads.g32
import yads.wp0

/**
 * Single-argument function whose work is chosen by [kind]; the last kind is an empty
 * configuration block.
 */
class EntryMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The last kind only checks that the argument is a ConfigScope and configures nothing.
        return when (kind) {
            0 -> g32.a(p1 as java.util.Map.Entry<*, *>)
            1 -> wp0.b(p1)
            else -> { (p1 as ConfigScope); Unit }
        }
    }
}

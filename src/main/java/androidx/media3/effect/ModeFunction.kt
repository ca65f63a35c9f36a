/*
 * One-argument function whose mode picks the conversion applied to the argument.
 */
package androidx.media3.effect

import items.Item
import editor.models.EffectLayer
import properties.PropertyLookup

class ModeFunction(
    val mode: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (this.mode) {
            0 -> return DefaultHardwareBufferEffectsPipeline.Companion.a(p1 as HardwareBufferFrame)
            1 -> {
                val it = p1 as EffectLayer
                // A missing or null size yields 0.5f.
                return PropertyLookup.findValue(it, "it", "size") as Float? ?: 0.5f
            }
            2 -> {
                return p1 as Item
            }
            else -> {
                // The cast throws unless the argument is a Float. The value itself is discarded
                // and Unit is returned.
                p1 as Float
                return Unit
            }
        }
    }

}

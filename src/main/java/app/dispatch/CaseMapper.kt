/*
 * Applies one of several one-argument mappings chosen by kind. Kinds 3 and 4 read an effect
 * layer's speed and a layer entry's value, and any other unmatched kind returns a plugin entry's
 * name as a string.
 */
package app.dispatch

import effects.EffectProperties
import extras.PluginBuilder
import editor.models.EffectLayer
import layers.LayerEntry
import yads.fi1
import yads.r41
import yads.w41

class CaseMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> fi1.d(p1)
        1 -> r41.d(p1)
        2 -> w41.e(p1)
        // A missing speed parameter gives null.
        3 -> EffectProperties.get(p1 as EffectLayer, "it", "speed") as Float?
        4 -> (p1 as LayerEntry).value
        else -> (p1 as PluginBuilder.Entry).name.toString()
    }
}

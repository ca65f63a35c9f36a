/*
 * Kind 0 reads an EffectLayer's "bounce" parameter, null when absent; any other kind returns a
 * FilterLayer's saturation.
 */
package app.effects2

import editor.models.EffectLayer
import editor.models.FilterLayer

class BounceMapper(
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as EffectLayer).parameters["bounce"] as Float?
        else -> (p1 as FilterLayer).saturation
    }
}

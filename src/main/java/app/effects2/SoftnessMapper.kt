/*
 * Kind 0 returns an EffectLayer's "softness" parameter, or 0.25f when it is missing. Any other
 * kind returns the string form of the current name held in a FilterConfigHolder's configFlowCopy.
 */
package app.effects2

import editor.models.EffectLayer
import app.editor.filters.FilterConfigHolder

class SoftnessMapper(
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as EffectLayer).parameters["softness"] as Float? ?: 0.25f
            else -> (p1 as FilterConfigHolder).configFlowCopy.value.name.toString()
        }
    }
}

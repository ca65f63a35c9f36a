package app.dispatch

import effects.EffectParams
import models.ItemOption
import params.ParamReader
import yads.e61
import yads.jj1
import yads.kf1

class ValueExtractor5(val caseId: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (caseId) {
            0 -> e61.b(arg)
            1 -> kf1.a(arg as jj1)
            2 -> (arg as ItemOption).value
            else -> {
                // A missing radius parameter falls back to 0.15.
                val radius = ParamReader.read(arg as EffectParams, "it", "radius") as Float?
                radius ?: 0.15f
            }
        }
    }
}

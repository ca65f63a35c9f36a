package app.dispatch

import app.util.Interpolator
import editor.models.EffectLayer
import editor.models.FilterLayer
import yads.fi1
import yads.r41
import yads.w41

class FieldExtractor(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> fi1.b(p1)
            1 -> r41.b(p1)
            2 -> w41.c(p1)
            // The property value must be a Float; any other type throws ClassCastException.
            3 -> Interpolator.readProperty(
                p1 as EffectLayer,
                "it",
                "speed"
            ) as Float
            else -> (p1 as FilterLayer).opacity
        }
    }
}

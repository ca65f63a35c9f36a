package app.dispatch

import editor.models.EffectLayer
import editor.models.FilterLayer
// import yads.fi1 (SDK internal, not in the build)
// import yads.r41 (SDK internal, not in the build)
// import yads.w41 (SDK internal, not in the build)

class FieldExtractor(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // 0 -> fi1.b(p1)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            // 1 -> r41.b(p1)
            1 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            // 2 -> w41.c(p1)
            2 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            // The property value must be a Float; any other type throws ClassCastException.
            3 -> (p1 as EffectLayer).parameters["speed"] as Float?
            else -> (p1 as FilterLayer).opacity
        }
    }
}

package app.dispatch

import editor.models.EffectLayer
import app.inapp.models.ClipsCount
// import yads.e61 (SDK internal, not in the build)
// import yads.jj1 (SDK internal, not in the build)
// import yads.kf1 (SDK internal, not in the build)

class ValueExtractor5(val caseId: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (caseId) {
            // 0 -> e61.b(arg)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            // 1 -> kf1.a(arg as jj1)
            1 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            2 -> (arg as ClipsCount).value
            else -> {
                // A missing radius parameter falls back to 0.15.
                val radius = (arg as EffectLayer).parameters["radius"]
                radius ?: 0.15f
            }
        }
    }
}

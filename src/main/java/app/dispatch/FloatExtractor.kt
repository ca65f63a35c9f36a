package app.dispatch

import app.inapp.models.ClipsCount
import editor.models.EffectLayer
// import yads.py0 (SDK internal, not in the build)

/**
 * Callback that holds several merged bodies; [kind] selects which one runs.
 */
class FloatExtractor(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // For kinds 2 and above, a null elementCount from readParam becomes 3.0f.
        return when (kind) {
            // 0 -> py0.b(p1)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            1 -> (p1 as ClipsCount).value
            else -> ((p1 as EffectLayer).parameters["elementCount"] as Float?) ?: 3.0f
        }
    }
}

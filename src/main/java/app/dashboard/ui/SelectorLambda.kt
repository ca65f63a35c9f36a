package app.dashboard.ui

import kotlin.jvm.functions.Function1
// import yads.dl1 (SDK internal, not in the build)
import editor.models.EffectLayer
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Kind 2 throws unless the value read is a non-null Float. The last branch waits for the ad SDK.
 */
class SelectorLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            // 1 -> dl1.e(p1)
            1 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            2 -> (p1 as EffectLayer).parameters["colorShift"] as Float
            // else -> p1 as v3.f_2.a_2
            else -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
        }
    }
}

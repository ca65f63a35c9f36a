package app.dashboard.ui

import editor.models.EffectLayer
import androidx.compose.foundation.lazy.grid.GridItemSpan
// import yads.k21 (SDK internal, not in the build)

// Several small lambdas share this class; [mode] selects which one runs.
class DashboardSelectorLambda(val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val it = p1 as androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
                // The span is read from the argument rather than fixed.
                val span = it.maxLineSpan
                GridItemSpan(span)
            }
            // 1 -> k21.a(p1)
            1 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            else -> {
                // A missing colorShift falls back to 0f, so this mode never returns null.
                val colorShift = (p1 as EffectLayer).parameters["colorShift"] as Float?
                colorShift ?: 0f
            }
        }
    }
}

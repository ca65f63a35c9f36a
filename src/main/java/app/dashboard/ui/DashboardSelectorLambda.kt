package app.dashboard.ui

import animation.Interpolator
import editor.models.EffectLayer
import yads.k21

// Several small lambdas share this class; [mode] selects which one runs.
class DashboardSelectorLambda(val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val it = p1 as M.x_2
                // The span is read from the argument rather than fixed.
                val span = M.T_2.a(it.a())
                M.c_2(span)
            }
            1 -> k21.a(p1)
            else -> {
                // A missing colorShift falls back to 0f, so this mode never returns null.
                val colorShift = Interpolator.readParam(p1 as EffectLayer, "it", "colorShift") as Float?
                colorShift ?: 0f
            }
        }
    }
}

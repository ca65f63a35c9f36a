/*
 * Each branch casts its argument to the type that branch expects, so a wrong mode/argument pairing
 * throws ClassCastException. Mode 2 yields the layer's intensity as a nullable Float, and the last
 * branch updates shared ad state.
 */
package app.dashboard.ui

import animation.Interpolator
import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.adShowing
import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.adTriggered
import editor.models.EffectLayer
import app.util.DebugLog

// Several small lambdas share this class; [mode] selects which one runs.
class DashboardActionLambda(val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                // The cast only checks the type; the value is not used afterwards.
                p1 as M.x_2
                val span = M.T_2.a(2)
                M.c_2(span)
            }
            1 -> { val it = p1 as Id.l_2; it.a }
            2 -> Interpolator.readParam(p1 as EffectLayer, "it", "intensity") as Float?
            else -> {
                val isRewardLoaded = p1 as Boolean
                DebugLog.log("EXPORT_FLOW_LOG", "Silent pre-load finished: isRewardLoaded=$isRewardLoaded")
                // adShowing follows the load result, while adTriggered is reset to false in either
                // case.
                adShowing.value = isRewardLoaded
                adTriggered.value = false
                // Returns Unit so this branch also yields a value for Any?.
                Unit
            }
        }
    }
}

package app.reward

import app.coroutines.i_2
import android.content.SharedPreferences
import app.effects.Interpolator
import app.helpers.SetupCallbacks
import app.network.NetworkCallbacks
import app.requests.RequestCallbacks
import editor.models.EffectLayer
import app.disposable.d0_2
import id.d_2
import kd.b_2
import v0.j_2

class RewardActions(private val kind: Int) : (Any) -> Any {
    /**
     * kind picks the branch and the cast for p1; a p1 of another type throws ClassCastException.
     */
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            (p1 as SharedPreferences.Editor).putInt("reward_current_day", 1)
            Unit
        }
        1 -> {
            // HTTP client setup: installs the plugins and the default request configuration
            val reportBuilder = p1 as i_2
            reportBuilder.a(d0_2.b, OpenTimeActions(1))
            reportBuilder.a(b_2.d, NetworkCallbacks(2))
            reportBuilder.a(d_2.c, SetupCallbacks(1))
            gd.i_2.a(reportBuilder, RequestCallbacks(0))
            Unit
        }
        // Throws if the stored intensity value is not a Float.
        2 -> Interpolator.paramValue(p1 as EffectLayer, "it", "intensity") as Float
        else -> {
            p1 as j_2
            Unit
        }
    }
}

package app.reward

import android.content.SharedPreferences
import app.effects.Interpolator
import editor.models.EffectLayer
import app.disposable.c0_2

class OpenTimeActions(private val kind: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            (p1 as SharedPreferences.Editor).putLong("last_open_time", System.currentTimeMillis())
            Unit
        }
        1 -> {
            // Same timeout value for all three timeout settings
            val reportBuilder = p1 as c0_2
            // 300000 ms is five minutes.
            val timeoutMillis = 300000L
            reportBuilder.c(timeoutMillis)
            reportBuilder.b(timeoutMillis)
            reportBuilder.d(timeoutMillis)
            Unit
        }
        else -> Interpolator.paramValue(p1 as EffectLayer, "it", "blur") as Float
    }
}

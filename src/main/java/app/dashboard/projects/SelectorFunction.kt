package app.dashboard.projects

import com.google.android.gms.appset.AppSetIdInfo
import com.inmobi.media.V1_2
import app.serialization.ContentDeserializer
import editor.models.EffectLayer

// One class serves several unrelated lambdas; the mode picks which one runs.
class SelectorFunction(private val mode: Int) : Function1<Any, Any?> {
    override fun invoke(key: Any): Any? {
        // Any mode other than 0, 1 or 2 takes the else branch, so key must then be an EffectLayer
        // or the cast throws.
        when (mode) {
            0 -> {
                // Item spans the full line of the grid
                val item = key as M.x_2
                return M.c_2(M.T_2.a(item.a()))
            }
            1 -> return Unit
            2 -> return V1_2.a(key as AppSetIdInfo)
            else -> {
                // A missing elementCount reads as null and falls back to 4.
                val count = ContentDeserializer.readValue(key as EffectLayer, "it", "elementCount") as Float?
                return count ?: 4f
            }
        }
    }
}

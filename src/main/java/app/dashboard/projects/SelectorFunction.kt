package app.dashboard.projects

// import com.google.android.gms.appset.AppSetIdInfo (SDK internal, not in the build)
// import com.inmobi.media.V1_2 (SDK internal, not in the build)
import androidx.compose.foundation.lazy.grid.GridItemSpan
import editor.models.EffectLayer

// One class serves several unrelated lambdas; the mode picks which one runs.
class SelectorFunction(private val mode: Int) : Function1<Any, Any?> {
    override fun invoke(key: Any): Any? {
        // Any mode other than 0, 1 or 2 takes the else branch, so key must then be an EffectLayer
        // or the cast throws.
        when (mode) {
            0 -> {
                // Item spans the full line of the grid
                val item = key as androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
                return GridItemSpan(item.maxLineSpan)
            }
            1 -> return Unit
            // 2 -> return V1_2.a(key as AppSetIdInfo)
            2 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            else -> {
                // A missing elementCount reads as null and falls back to 4.
                val count = (key as EffectLayer).parameters["elementCount"] as Float?
                return count ?: 4f
            }
        }
    }
}

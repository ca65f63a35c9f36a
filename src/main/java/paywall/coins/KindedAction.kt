package paywall.coins

import androidx.compose.runtime.MutableIntState
// import com.unity3d.ads.core.data.model.AdObject (waits for the Unity ads SDK: not in the build yet)
// import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer

/**
 * Action whose behaviour is chosen by kind. first and second are cast to the types that kind
 * expects, so a mismatch throws ClassCastException.
 */
class KindedAction(private val kind: Int, private val first: Any?, private val second: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val year = first as (Boolean, Int) -> Unit
                val mainRoutes = second as MutableIntState
                // Kind 0 always reports a confirmed selection with the index current at
                // invocation.
                year(true, mainRoutes.intValue)
                return Unit
            }
            // waits for the Unity ads SDK (kind 1) and Compose's runtime internals (d0, shrunk; other kinds): not in the build yet
            else -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            /*
            1 -> {
                val callback = first as HandleInvocationsFromAdViewer
                val view = second as AdObject
                return HandleInvocationsFromAdViewer.X(view, callback)
            }
            else -> {
                val self = first as d0.R0_2
                val component = second as d0.Z_2
                if (self != component.a) {
                    component.b.removeAll { it == self }
                    component.c?.invalidate()
                }
                return Unit
            }
            */
        }
    }
}

package app.dispatch

import androidx.media3.ui.PlayerView
import kotlin.Unit
import kotlin.jvm.functions.Function1
// import yads.xz0 (SDK internal, not in the build)

/**
 * Single-argument function whose work is chosen by [kind]; the last kind detaches the player
 * from a [PlayerView].
 */
class PlayerDetacher(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The last kind needs a PlayerView argument; clearing its player unbinds the player from
        // this view.
        return when (kind) {
            // 0 -> xz0.a(p1 as String)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            else -> {
                (p1 as PlayerView).player = null
                Unit
            }
        }
    }
}

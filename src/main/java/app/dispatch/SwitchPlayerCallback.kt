package app.dispatch

import androidx.media3.exoplayer.ExoPlayer
// import yads.a81 (SDK internal, not in the build)
// import yads.c75 (SDK internal, not in the build)
// import yads.cr (SDK internal, not in the build)
// import yads.d75 (SDK internal, not in the build)
// import yads.ia5 (SDK internal, not in the build)
// import yads.t61 (SDK internal, not in the build)

/**
 * Kinds 0 and 1 forward first, second and p1 to d75.a and t61.a.
 */
class SwitchPlayerCallback(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // 0 -> d75.a(first as kotlin.jvm.internal.K_2, second as c75, p1 as ia5)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            // 1 -> t61.a(first as kotlin.jvm.internal.K_2, second as a81, p1 as cr)
            1 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onPlayer = first as (ExoPlayer) -> Unit
                val exoPlayer = second as ExoPlayer
                // p1 is only type-checked; the callback always gets the captured player, never p1.
                p1 as androidx.compose.ui.geometry.Offset
                onPlayer(exoPlayer)
                Unit
            }
        }
    }
}

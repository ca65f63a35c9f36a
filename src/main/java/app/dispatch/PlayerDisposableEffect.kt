package app.dispatch

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.melbemex.shortvideos.maker.templates.editor.features.template.details.PlaybackListener
import com.melbemex.shortvideos.maker.templates.editor.features.preview.PlayerListenerDisposable
// import yads.ph1 (SDK internal, not in the build)
// import yads.qy1 (SDK internal, not in the build)
// import yads.vh1 (SDK internal, not in the build)
// import yads.w11 (SDK internal, not in the build)

class PlayerDisposableEffect(
    val player: Any?,
    val opCall: Any?,
    val opArg: Any?,
    val opName: Any?,
    val function: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (function) {
            // Function 0 delegates. The other branch casts its fields as player and state holders.
            // 0 -> return ph1.a(
            //     player as ph1,
            //     opCall as vh1,
            //     opArg as qy1,
            //     opName as w11,
            //     p1
            // )
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            else -> {
                val exoP = player as ExoPlayer
                val transitioningState = opCall as MutableState<Boolean>
                val trackingState = opArg as MutableState<kotlinx.coroutines.Job?>
                val playerState = opName as MutableState<Boolean>

                // The listener is attached immediately. It is removed only when the returned
                // disposable is disposed.
                val listener = PlaybackListener(transitioningState, exoP, trackingState, playerState)
                exoP.addListener(listener)
                return PlayerListenerDisposable(exoP, listener)
            }
        }
    }
}

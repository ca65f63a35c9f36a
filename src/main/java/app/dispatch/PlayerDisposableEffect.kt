package app.dispatch

import androidx.compose.runtime.s0_2
import androidx.media3.exoplayer.ExoPlayer
import com.melbemex.shortvideos.maker.templates.editor.features.template.details.PlaybackListener
import com.melbemex.shortvideos.maker.templates.editor.features.template.details.ListenerRemovalDisposable
import yads.ph1
import yads.qy1
import yads.vh1
import yads.w11

class PlayerDisposableEffect(
    val player: Any?,
    val opCall: Any?,
    val opArg: Any?,
    val opName: Any?,
    val function: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (function) {
            // Function 0 delegates. The other branch casts its fields as player and state holders.
            0 -> return ph1.a(
                player as ph1,
                opCall as vh1,
                opArg as qy1,
                opName as w11,
                p1
            )
            else -> {
                val exoP = player as ExoPlayer
                val transitioningState = opCall as s0_2
                val trackingState = opArg as s0_2
                val playerState = opName as s0_2

                // The listener is attached immediately. It is removed only when the returned
                // disposable is disposed.
                val listener = PlaybackListener(transitioningState, exoP, trackingState, playerState)
                exoP.addListener(listener)
                return ListenerRemovalDisposable(exoP, listener)
            }
        }
    }
}

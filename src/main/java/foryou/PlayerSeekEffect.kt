/*
 * Kind 0 returns a PlayerDisposableResult around playerState; any other kind seeks the player held
 * in playerState to the given value.
 */
package foryou

import androidx.compose.runtime.MutableState
import androidx.media3.transformer.CompositionPlayer

class PlayerSeekEffect(
    val playerState: MutableState<*>,
    val kind: Int,
) : Function1<Any, Any> {

    override operator fun invoke(value: Any): Any {
        return when (kind) {
            0 -> {
                PlayerDisposableResult(playerState)
            }

            else -> {
                // The value is in seconds: 2.5 becomes 2500 ms, and a null player skips the seek.
                val progress = value as Float
                val playerNode = playerState.value as CompositionPlayer?
                val timeMs = (progress * 1000).toLong()

                playerNode?.seekTo(timeMs)

                Unit
            }
        }
    }
}

/*
 * Wraps an untyped target and uses kind to decide how to act on it: call it with no arguments,
 * write to a state flow, close it, match an intent against activity filters, or build a player
 * view. Kinds 0 to 2 return Unit, and each kind needs a target and argument of the matching type.
 */
package app.compose.lambdas

import android.content.Context
import android.content.Intent
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import java.io.Closeable

class SwitchedFunction(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (target as () -> Unit)()
                return Unit
            }

            1 -> {
                (target as kotlinx.coroutines.flow.MutableStateFlow<String>).value = p1.toString()
                return Unit
            }

            2 -> {
                (target as Closeable).close()
                return Unit
            }

            3 -> {
                val intent = p1 as Intent
                // Returns true when any filter in the set matches the intent, and false for an
                // empty set.
                return (target as Set<*>).any {
                    (it as androidx.window.embedding.ActivityFilter).matchesIntent(intent)
                }
            }

            else -> {
                val player = target as ExoPlayer
                // Any kind other than 0 to 3 builds a PlayerView bound to the player, with
                // controls hidden and buffering shown only while playing.
                return PlayerView(p1 as Context).apply {
                    this.player = player
                    this.useController = false
                    this.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING)
                }
            }
        }
    }
}

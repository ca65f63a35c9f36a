/*
 * While the given scope is active, it copies the ExoPlayer's current position into the model state
 * every 50 ms. Cancelling the scope ends the loop at the next check or inside the cancellable
 * delay.
 */
package app.talnedor

import androidx.media3.exoplayer.ExoPlayer
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.update

class PlayOriginalCoroutine(
    private val model: VideoEditorViewModel,
    private val player: ExoPlayer
) {





   companion object {
       private const val PLAYBACK_TICK_MS = 50L
   }

    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            model.run {
                state.update { it.copy(currentPositionMs = player.currentPosition) }
            }
            delay(PLAYBACK_TICK_MS)
        }
    }
}

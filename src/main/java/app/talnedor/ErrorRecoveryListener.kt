/*
 * Player listener that reacts to playback errors by stopping playback and restarting it only if it
 * had been playing.
 */
package app.talnedor

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel

class ErrorRecoveryListener(
    private val viewModel: VideoEditorViewModel
) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        error.errorCodeName

        // Read before stopping, since stopping presumably changes isPlaying.
        val wasPlaying = viewModel.state.value.isPlaying
        viewModel.stopPlayback()
        if (wasPlaying) viewModel.startPlayback()
    }
}

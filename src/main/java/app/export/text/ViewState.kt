package app.export.text

import androidx.media3.transformer.CompositionPlayer
import androidx.media3.ui.PlayerView
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity

/**
 * Play half of a StallWatchdog kick (pause→play): posted 150ms after the pause, it resumes playback.
 */
class ViewState(
    private val player: CompositionPlayer,
    private val playerView: PlayerView,
    private val activity: VideoEditingActivity,
) : Runnable {
    override fun run() {
        player.play()
    }
}

package app.export.text

import androidx.media3.transformer.CompositionPlayer
import androidx.media3.ui.PlayerView
import app.export.text.PlayerGateUtils.isActivityResumed
import app.export.text.PlayerGateUtils.isPlayerAttached
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity

/**
 * Play half of a StallWatchdog kick (pause→play): posted 150ms after the pause, it resumes
 * playback while the player is still on the view and the activity is resumed, as StartGatePlay does.
 */
class ViewState(
    private val player: CompositionPlayer,
    private val playerView: PlayerView,
    private val activity: VideoEditingActivity,
) : Runnable {
    override fun run() {
        if (!isPlayerAttached(playerView, player) || !isActivityResumed(activity)) return
        player.play()
    }
}

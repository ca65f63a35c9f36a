/*
 * Reacts to player events. State 3 is only logged, while state 4 seeks to zero and plays again, so
 * the video restarts from its beginning. Playback errors are reported with their message under the
 * "TopBarVideoPlayer" tag.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.dispatch.AmplitudaErrorHandler
import app.util.DebugLog

class PlayerStateListener(private val player: ExoPlayer) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            3 -> DebugLog.write("TopBarVideoPlayer", "Video ready to play")
            4 -> {
                player.seekTo(0L)
                player.play()
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        AmplitudaErrorHandler.reportError("Playback error: ", error.message, "TopBarVideoPlayer")
    }
}

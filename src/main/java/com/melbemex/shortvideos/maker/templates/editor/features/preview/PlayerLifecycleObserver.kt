/*
 * Drives an ExoPlayer from lifecycle events: stop saves the position and stops, start re-prepares
 * and seeks back, pause and resume toggle playback, destroy releases.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview

import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.util.DebugLog

/**
 * DefaultLifecycleObserver for ExoPlayer lifecycle management.
 *
 * @param playWhenReady Whether playback should resume when the owner is resumed
 * @param player The ExoPlayer instance to manage
 */
class PlayerLifecycleObserver(
    private val playWhenReady: MutableState<Boolean>?,
    private val player: ExoPlayer
) : DefaultLifecycleObserver {
    /**
     * Position in ms saved at onStop; it stays 0 until the first stop.
     */
    private var lastPosition: Long = 0

    override fun onDestroy(owner: LifecycleOwner) {
        player.release()
    }

    override fun onPause(owner: LifecycleOwner) {
        player.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        DebugLog.write("_LOG", "w=" + player.videoSize.width + ":h=" + player.videoSize.height)
        // Plays only when the flag is true; a null flag leaves the player paused.
        if (!player.isPlaying && (playWhenReady?.value == true)) {
            player.play()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // Not re-prepared while a playback error is set; that case is left to the retry dialog.
        if (player.playbackState == Player.STATE_IDLE && player.playerError == null) {
            player.prepare()
            // Restore position after re-prepare
            if (lastPosition > 0) player.seekTo(lastPosition)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Clamped to 0, so onStart seeks only after a positive saved position.
        lastPosition = player.currentPosition.coerceAtLeast(0L)
        player.stop()
    }
}

/*
 * Ties a remembered ExoPlayer to the host lifecycle. On pause it stops the video and on resume it
 * restarts it, unless a FloatPacker hold flag is set. The MutableState it shares with
 * IntrosVideoPlayer is kept in step on resume. On destroy it clears the surface and releases the
 * player.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers

import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import ads2.FloatPacker.isPlaybackHeld as isPlaybackSuspended

class PlayerLifecycleObserver(private val playingState: MutableState<Boolean>, private val player: ExoPlayer) :
    DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        // The playing state is left unchanged here, so IntrosVideoPlayer's playing effect does not
        // re-run on pause.
        if (playingState.value) player.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Playback resumes even if playing was false before the pause, because the flag is forced
        // back to true.
        if (!isPlaybackSuspended) {
            player.play()
            playingState.value = true
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (player.isCommandAvailable(Player.COMMAND_SET_VIDEO_SURFACE)) {
            player.clearVideoSurface()
        }
        player.release()
    }
}

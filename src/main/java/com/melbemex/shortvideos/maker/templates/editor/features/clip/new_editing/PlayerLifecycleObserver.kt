/*
 * Ties playback to the host lifecycle: the player always pauses on pause and resumes only when it
 * is both playing and active. Each event is logged with the playback state.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.runtime.State
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import app.util.AppLog

internal class PlayerLifecycleObserver(
    private val isActive: State<Boolean>,
    private val isPlaying: State<Boolean>,
    private val player: ExoPlayer,
) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        AppLog.recordLog("V603_CLIP", "onPause: state=${player.playbackState}", true)
        player.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        AppLog.recordLog(
            "V603_CLIP",
            "onResume: state=${player.playbackState}, willPlay=${isPlaying.value && isActive.value}",
            true
        )
        // Resume is conditional, so a clip that was not playing or not active stays paused.
        if (isPlaying.value && isActive.value) {
            player.play()
        }
    }
}

package com.melbemex.shortvideos.maker.templates.editor.features.settings

import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

/**
 * Ties playback to the owner's pause and resume events through the shared flag.
 */
class PlayerLifecycleObserver(
    private val isPlaying: MutableState<Boolean>,
    private val player: ExoPlayer
) : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        // Pause the player when the lifecycle owner pauses while playing
        if (isPlaying.value) {
            player.pause()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Resume playback when the lifecycle owner resumes
        if (isPlaying.value) {
            player.play()
        }
    }
}

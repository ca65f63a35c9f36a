/*
 * Maps ExoPlayer events onto two Compose flags. firstFrameState turns true on the first rendered
 * frame and is not reset here. bufferingState follows loading and the playback state.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class PlayerStateListener(
    private val firstFrameState: MutableState<Boolean>,
    private val bufferingState: MutableState<Boolean>,
    private val player: ExoPlayer
) : Player.Listener {

    override fun onRenderedFirstFrame() {
        firstFrameState.value = true
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        // Loading while already playing does not count as buffering: loading ahead during playback
        // gives false.
        bufferingState.value = isLoading && !player.isPlaying
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_ENDED,
            Player.STATE_READY -> bufferingState.value = false

            Player.STATE_BUFFERING -> bufferingState.value = true

        }
    }
}

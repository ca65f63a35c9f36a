/*
 * Brings a player back to a saved state. It prepares the player only from STATE_IDLE and seeks to
 * the stored position when that is above zero. It then sets playWhenReady to the inverse of
 * playingState, so a stored true leaves the player paused.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class SingleVideoPlayerInitializer(
    private val player: ExoPlayer,
    private val positionState: MutableLongState,
    private val playingState: MutableState<Boolean>
) {

    fun initialize() {

        if (player.playbackState == Player.STATE_IDLE) {
            player.prepare()
        }

        if (positionState.longValue > 0L) {
            player.seekTo(positionState.longValue)
        }

        player.playWhenReady = !playingState.value
    }
}

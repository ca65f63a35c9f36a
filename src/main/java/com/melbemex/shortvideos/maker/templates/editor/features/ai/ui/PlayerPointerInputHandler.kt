/*
 * Turns taps on the player surface into player actions. A double tap builds a PlayerBinding from
 * onTap and the player and calls it with the tap offset. A single tap goes to a ReleaseHandler
 * built from 1, onRelease and the player.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.media3.exoplayer.ExoPlayer
import effects.ReleaseHandler

class PlayerPointerInputHandler(
    private val onTap: (ExoPlayer, Offset) -> Unit,
    private val player: ExoPlayer,
    private val onRelease: (ExoPlayer) -> Unit
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) = with(scope) {
        detectTapGestures(
            onDoubleTap = { offset -> PlayerBinding(onTap, player).invoke(offset) },
            onTap = ReleaseHandler(1, onRelease, player)
        )
    }

}

/*
 * Callback that stores the ExoPlayer it receives into playerState, replacing any earlier value
 * without releasing it.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

internal class PlayerStateSetter(
    private val playerState: MutableState<ExoPlayer?>
) : Function1<ExoPlayer, Unit> {
    override fun invoke(player: ExoPlayer) {
        this.playerState.value = player
    }
}

/*
 * Serves as a Compose DisposableEffect body for an ExoPlayer. It attaches a new
 * PlayerErrorListener that shares the playback and error flags, then returns a
 * PlayerListenerDisposable pairing the player with that same listener.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

class PlayerDisposableEffect(
    private val playbackState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val player: ExoPlayer
) : Function1<DisposableEffectScope, PlayerListenerDisposable> {
    override fun invoke(scope: DisposableEffectScope): PlayerListenerDisposable {
        val listener = PlayerErrorListener(
            playbackState,
            errorState
        )

        player.addListener(listener)

        return PlayerListenerDisposable(
            player,
            listener
        )
    }
}

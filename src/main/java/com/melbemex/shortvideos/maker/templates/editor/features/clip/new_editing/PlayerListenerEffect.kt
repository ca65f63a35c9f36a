/*
 * Builds the body of a DisposableEffect that attaches a PlayerStateListener, made from the long
 * state, the boolean state and the player, to the player itself.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

/**
 * DisposableEffect body that registers a [PlayerStateListener] on the player
 * and returns the disposable result that holds it.
 */
class PlayerListenerEffect(
      private val intState: MutableLongState,
      private val stateHolder: MutableState<Boolean>,
      private val player: ExoPlayer
) : (DisposableEffectScope) -> DisposableEffectResult {
      override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {

            val listener = PlayerStateListener(intState, stateHolder, player)
            // Each run of the effect adds a new listener, and the returned result carries this
            // exact instance for the dispose step.
            player.addListener(listener)


            return ExoPlayerDisposable(player, listener)
      }
}

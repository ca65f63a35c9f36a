/*
 * Serves as a DisposableEffect body that attaches a PlayerStateListener to an ExoPlayer, feeding
 * the first-frame and buffering flags. It returns a PlayerListenerDisposable built from the same
 * player and listener instance. A new listener is created and added on each invocation.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.melbemex.shortvideos.maker.templates.editor.features.preview.PlayerListenerDisposable

class PlayerListenerEffect(
    private val firstFrameRendered: MutableState<Boolean>,
    private val buffering: MutableState<Boolean>,
    private val player: ExoPlayer
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val listener = PlayerStateListener(firstFrameRendered, buffering, player)
        player.addListener(listener)
        return PlayerListenerDisposable(player, listener)
    }
}

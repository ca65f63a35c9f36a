package com.melbemex.shortvideos.maker.templates.editor.features.preview

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

// Removes the error listener from the player when the effect leaves composition.
class PlayerListenerDisposable(
    private val player: ExoPlayer,
    private val listener: androidx.media3.common.Player.Listener
) : DisposableEffectResult {
    /**
     * Removal keeps a disposed effect from still setting dialog state on later errors.
     */
    override fun dispose() {
        player.removeListener(listener)
    }
}

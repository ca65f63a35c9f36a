/*
 * Ends a preview player's lifecycle wiring when its Compose effect is disposed.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

class PlayerLifecycleDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: PlayerLifecycleObserver,
    private val player: ExoPlayer
) : DisposableEffectResult {
    override fun dispose() {
        // Unregistered before release so no later lifecycle callback reaches a released player.
        lifecycleOwner.lifecycle.removeObserver(observer)
        player.release()
    }
}

/*
 * Disposal result that detaches the lifecycle observer and then releases the player. Removing the
 * observer first stops lifecycle callbacks from reaching a released player.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

class PlayerDisposableEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleObserver: PlayerLifecycleObserver,
    private val player: ExoPlayer
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        player.release()
    }
}

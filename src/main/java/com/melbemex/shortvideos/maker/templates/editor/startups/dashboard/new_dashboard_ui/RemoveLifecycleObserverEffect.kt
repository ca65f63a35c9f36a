/*
 * Undoes a player effect on dispose. It unregisters the lifecycle observer first, so no later
 * lifecycle event reaches the player. It then clears the video surface when command 27 is
 * available and releases the player.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

class RemoveLifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: PlayerLifecycleObserver,
    private val player: ExoPlayer
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        if (player.isCommandAvailable(27)) {
            player.clearVideoSurface()
        }
        player.release()
    }
}

/*
 * Cleanup returned from the player's DisposableEffect. It saves the playback position into
 * positionState, releases the player and then removes the lifecycle observer.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableLongState
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

class PlayerDisposable(
    private val positionState: MutableLongState,
    private val player: ExoPlayer,
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleObserver: PlayerLifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        // The position is read before release() ends the player, and the saved value lets the next
        // player resume from the same spot.
        positionState.longValue = player.currentPosition
        player.release()
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }
}

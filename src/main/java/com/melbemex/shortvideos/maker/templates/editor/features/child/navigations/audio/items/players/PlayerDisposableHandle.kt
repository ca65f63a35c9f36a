/*
 * Undoes a player effect when its composable leaves: it detaches the lifecycle observer, then
 * releases and clears the shared player.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.child.navigations.audio.items.players

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

internal class PlayerDisposableHandle(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: androidx.lifecycle.LifecycleObserver,
    private val playerState: MutableState<ExoPlayer?>
) : DisposableEffectResult {
    /**
     * The observer is removed first, so it gets no more lifecycle events. Setting the state to
     * null lets readers see that no player remains.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        playerState.value?.release()
        playerState.value = null
    }
}

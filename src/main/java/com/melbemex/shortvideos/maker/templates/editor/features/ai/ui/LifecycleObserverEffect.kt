/*
 * Serves as the body of a Compose DisposableEffect that binds an ExoPlayer to a lifecycle. Each
 * call builds a new PlayerLifecycleObserver over the shared position and playing states and adds
 * it to the owner's lifecycle. It then returns a PlayerDisposable that receives that same observer
 * instance together with the player, owner and position state.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val positionState: MutableLongState,
    private val player: ExoPlayer,
    private val playingState: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = PlayerLifecycleObserver(positionState, playingState, player)
        lifecycleOwner.lifecycle.addObserver(observer)
        return PlayerDisposable(positionState, player, lifecycleOwner, observer)
    }
}

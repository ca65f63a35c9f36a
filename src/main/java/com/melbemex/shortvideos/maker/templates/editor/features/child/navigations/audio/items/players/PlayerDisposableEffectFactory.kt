package com.melbemex.shortvideos.maker.templates.editor.features.child.navigations.audio.items.players

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

/**
 * Dispose result for a DisposableEffect. The scope is unused, and nothing is registered here; all
 * cleanup lives in the returned PlayerDisposableHandle.
 */
internal class PlayerDisposableEffectFactory(
    private val owner: LifecycleOwner,
    private val observer: PlayerLifecycleObserver2,
    private val playerState: MutableState<ExoPlayer?>
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return PlayerDisposableHandle(owner, observer, playerState)
    }
}

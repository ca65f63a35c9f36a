/*
 * Supplies a DisposableEffect body that builds a new PlayerLifecycleObserver from the shared
 * player, event-counter and saving states, and adds it to the owner's lifecycle. It returns a
 * PlayerLifecycleDisposer that holds the same owner and observer, so each effect start pairs one
 * registration with one disposer.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableLongState
import androidx.lifecycle.LifecycleOwner
import androidx.media3.transformer.CompositionPlayer

class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val isAdReady: MutableState<CompositionPlayer?>,

    private val lifecycleEventState: MutableLongState,
    private val isVideoSaving: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {

        val observer = PlayerLifecycleObserver(
            isAdReady,

            lifecycleEventState,
            isVideoSaving, )

        // The observer is added on every effect start, so the disposer must get this same
        // instance.
        lifecycleOwner.lifecycle.addObserver(observer)

        return PlayerLifecycleDisposer(lifecycleOwner, observer)
    }


}

/*
 * Attaches an AutoCutsLifecycleObserver, built from the controls view model and two states, to the
 * owner's lifecycle when the DisposableEffect runs. It returns a LifecycleObserverDisposable
 * holding the same owner and observer, which Compose calls when the effect ends or restarts.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.media3.transformer.CompositionPlayer

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel

import kotlin.jvm.functions.Function1

class LifecycleObserverEffect(
    val lifecycleOwner: LifecycleOwner,
    val controlsViewModel: UIStateControlsViewModel,
    val stateOne: MutableState<CompositionPlayer?>,
    val stateTwo: MutableState<Boolean>,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val logTag = AutoCutsActivity.defaultIndex
        val observer = AutoCutsLifecycleObserver(
            controlsViewModel,
            stateOne,
            stateTwo,
        )
        // A newly added observer is first brought through the events up to the owner's current
        // state.
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycleOwner, observer)
    }
}

/*
 * Serves as a DisposableEffect body: each run adds a SettingsClickAction, built over visibleState
 * and activeState, to the owner's lifecycle and returns a LifecycleObserverDisposer holding the
 * owner, both states and that same observer.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui.LifecycleObserverDisposable as LifecycleObserverDisposer
import kotlin.jvm.functions.Function1

class LifecycleObserverEffect(
    @JvmField val owner: LifecycleOwner,
    @JvmField val visibleState: MutableState<Boolean>,
    @JvmField val activeState: MutableState<Boolean>
) : Function1<DisposableEffectScope, Any> {

    override fun invoke(effectScope: DisposableEffectScope): Any {
        val observer = SettingsClickAction(visibleState, activeState)
        val lifecycle = owner.lifecycle
        lifecycle.addObserver(observer)

        // The disposer receives the exact observer instance added above, not a new one.
        return LifecycleObserverDisposer(visibleState, owner, observer, activeState)
    }
}

package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import androidx.compose.runtime.S_2
import androidx.compose.runtime.s0_2
import androidx.lifecycle.s_2
import kotlin.jvm.functions.Function1

class LifecycleObserverEffect(
    @JvmField val owner: s_2,
    @JvmField val visibleState: s0_2<Boolean>,
    @JvmField val activeState: s0_2<Boolean>
) : Function1<S_2, Any> {

    /**
     * Each run adds a new observer. The returned disposer receives that same observer, the owner
     * and both states.
     */
    override fun invoke(effectScope: S_2): Any {
        val observer = SettingsClickAction(visibleState, activeState)
        val lifecycle = owner.lifecycle
        lifecycle.addObserver(observer)

        return LifecycleObserverDisposer(visibleState, owner, observer, activeState)
    }
}

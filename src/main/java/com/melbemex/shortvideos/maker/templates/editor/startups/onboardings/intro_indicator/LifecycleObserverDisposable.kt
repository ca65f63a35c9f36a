/*
 * Lets a DisposableEffect remove the given observer from the owner's lifecycle when it leaves
 * composition; adding the observer is the caller's job.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: androidx.lifecycle.LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

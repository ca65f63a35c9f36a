/*
 * Removes a lifecycle observer when a Compose DisposableEffect using it leaves composition or
 * restarts with a new key.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ResultObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {

    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

/*
 * Wraps a lifecycle observer as a Compose disposable result, so when the enclosing
 * DisposableEffect leaves composition, dispose() removes that observer from the owner's lifecycle.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(private val lifecycleOwner: LifecycleOwner, val observer: LifecycleObserver) : DisposableEffectResult {
               override fun dispose() {
                               lifecycleOwner.lifecycle.removeObserver(observer)
               }
}

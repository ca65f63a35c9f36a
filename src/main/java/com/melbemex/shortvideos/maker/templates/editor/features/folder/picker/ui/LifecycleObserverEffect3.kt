/*
 * Builds the body of a disposable effect: invoking it adds a resume observer to the owner's
 * lifecycle and returns a LifecycleObserverEffect4 built from the same two flags, owner and
 * observer. The observer turns a pending ad failure into a visible overlay.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Implements the function type that DisposableEffect takes, so an instance can be passed where the
 * effect lambda is expected.
 */
class LifecycleObserverEffect3(
    val lifecycleOwner: LifecycleOwner,
    val isAdFailed: MutableState<Boolean>,
    val overlayVisible: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { source: LifecycleOwner, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // A failed ad shows the overlay again on the next resume, once: the flag is consumed.
                if (isAdFailed.value) {
                    isAdFailed.value = false
                    overlayVisible.value = true
                }
            }
        }
        val owner = lifecycleOwner
        val failed = isAdFailed
        val overlay = overlayVisible
        // The observer is added before the result is built, and that result receives the same
        // observer instance.
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverEffect4(failed, owner, observer, overlay)
    }
}

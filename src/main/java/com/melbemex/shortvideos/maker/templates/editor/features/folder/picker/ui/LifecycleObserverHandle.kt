/*
 * Undoes a resume-observer registration when its disposable effect leaves composition or its key
 * changes. Disposing clears both the ad-failure flag and the overlay flag, then detaches the
 * observer.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverHandle(
    val isAdFailed: MutableState<Boolean>,
    private val lifecycleOwner: LifecycleOwner,
    val lifecycleObserver: LifecycleEventObserver,
    val overlayVisible: MutableState<Boolean>
) : DisposableEffectResult {
    override fun dispose() {
        isAdFailed.value = false
        overlayVisible.value = false
        // Removal matches by instance, so this must be the same observer that was added.
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }
}

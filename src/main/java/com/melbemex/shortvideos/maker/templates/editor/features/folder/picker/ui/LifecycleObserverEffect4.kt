/*
 * Cleanup result for the picker's lifecycle DisposableEffect: on dispose it sets both flags to
 * false and detaches the observer that the effect added.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect4(
    private val dialogVisible: MutableState<Boolean>,
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleObserver: LifecycleEventObserver,
    private val loadingState: MutableState<Boolean>
) : DisposableEffectResult {
    /**
     * AiMediaPickerUI passes isBannerLoaded as dialogVisible and adLoadState as loadingState.
     */
    override fun dispose() {
        dialogVisible.value = false
        loadingState.value = false
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }
}

/*
 * Compose disposable result that, when disposed, resets both boolean states to false and removes
 * the given observer from the owner's lifecycle, so it gets no further events.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverDisposable(
	private val model: MutableState<Boolean>,
	private val lifecycleOwner: LifecycleOwner,
	private val oncePerDraftSetupObserver: LifecycleEventObserver,
	private val draftState: MutableState<Boolean>) : DisposableEffectResult {
	override fun dispose() {
		model.value = false
		draftState.value = false
		lifecycleOwner.lifecycle.removeObserver(oncePerDraftSetupObserver)
	}
}

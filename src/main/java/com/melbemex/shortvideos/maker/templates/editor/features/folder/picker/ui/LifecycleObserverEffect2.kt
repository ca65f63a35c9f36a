/*
 * DisposableEffect body that builds a ResumeStateObserver over the two boolean states and
 * registers it on the owner's lifecycle. It returns a LifecycleObserverHandle holding that same
 * observer instance, owner and states, so the handle refers to the exact observer that was added.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverEffect2(
	private val lifecycleOwner: LifecycleOwner,
	private val open: MutableState<Boolean>,
	private val imageAi: MutableState<Boolean>) : (DisposableEffectScope) -> DisposableEffectResult {
	override operator fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
		// open is passed as isForeground and imageAi as pendingRefresh, and the handle below
		// receives imageAi as overlayVisible.
		val resumeStateObserver = ResumeStateObserver(isForeground = open, pendingRefresh = imageAi)
		lifecycleOwner.lifecycle.addObserver(resumeStateObserver)

		return LifecycleObserverHandle(
			open,
			lifecycleOwner = lifecycleOwner,
			lifecycleObserver = resumeStateObserver,
			overlayVisible = imageAi)
	}
}

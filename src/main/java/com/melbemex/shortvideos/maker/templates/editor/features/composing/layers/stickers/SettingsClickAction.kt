/*
 * Tracks whether the owning lifecycle is visible: only ON_START or ON_RESUME set isActive true, so
 * any other event clears it.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class SettingsClickAction(
    private val isActive: MutableState<Boolean>,
    private val shouldRefresh: MutableState<Boolean>,
) : LifecycleEventObserver {

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        val isResumedOrStarted = event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_START
        isActive.value = isResumedOrStarted
        // Only ON_RESUME raises shouldRefresh, and nothing here resets it.
        if (event == Lifecycle.Event.ON_RESUME) {
            shouldRefresh.value = true
        }
    }

}

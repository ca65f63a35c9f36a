/*
 * Mirrors lifecycle events into two Compose states: one is true while the owner is started or
 * resumed, and the other is switched on at every resume.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Tracks whether the lifecycle is started or resumed and raises the result flag on resume.
 */
internal class ResumeStateObserver2(
    private val visibleState: MutableState<Boolean>,
    private val resultState: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // ON_START and ON_RESUME set visible; any other event, including ON_PAUSE and ON_STOP,
        // sets it false.
        val isVisible =
            event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_START
        visibleState.value = isVisible

        // Only ever set true here; clearing it is left to whoever reads it.
        if (event == Lifecycle.Event.ON_RESUME) {
            resultState.value = true
        }
    }
}

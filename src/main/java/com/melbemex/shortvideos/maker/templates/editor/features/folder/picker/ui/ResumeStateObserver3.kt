/*
 * Mirrors lifecycle events into two Compose states. isResumedState is true after ON_START or
 * ON_RESUME and false after any other event. isResumedFlag is set to true on ON_RESUME and never
 * cleared here, so it records that a resume happened.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ResumeStateObserver3(
    private val isResumedState: MutableState<Boolean>,
    private val isResumedFlag: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // An ON_PAUSE event sets the state to false even though the owner is still started.
        val currentState = event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_START
        isResumedState.value = currentState
        if (event == Lifecycle.Event.ON_RESUME) {
            isResumedFlag.value = true
        }
    }
}

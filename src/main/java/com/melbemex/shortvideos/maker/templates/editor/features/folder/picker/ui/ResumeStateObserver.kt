/*
 * Writes foreground status into one Compose state and sets a second state on every resume,
 * matching the inline observer in MediaPickerDialog.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ResumeStateObserver(
    val isForeground: MutableState<Boolean>,
    val pendingRefresh: MutableState<Boolean>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        isForeground.value = event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_START
        if (event == Lifecycle.Event.ON_RESUME) {
            // Only ever set to true here; clearing it is left to the reader.
            pendingRefresh.value = true
        }
    }
}

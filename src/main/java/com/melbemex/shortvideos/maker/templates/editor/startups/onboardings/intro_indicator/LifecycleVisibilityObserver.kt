/*
 * Lifecycle observer that mirrors foreground state into a Compose Boolean: start and resume set it
 * true, pause and stop set it false.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle

class LifecycleVisibilityObserver(
    private val visibleState: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_CREATE, ON_DESTROY and ON_ANY fall to the else branch and change nothing.
        when (event) {
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_RESUME -> {
                visibleState.value = true
                event.toString()
            }

            Lifecycle.Event.ON_PAUSE,
            Lifecycle.Event.ON_STOP -> {
                visibleState.value = false
                event.toString()
            }

            else -> Unit
        }
    }
}

package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Mirrors the lifecycle into isResumed: true after ON_RESUME, false after ON_PAUSE. Every other
 * event leaves it unchanged.
 */
class ResumeStateObserver(val isResumed: MutableState<Boolean>) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            isResumed.value = true
            return
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            isResumed.value = false
        }
    }
}

/**
 * The body of a DisposableEffect: keeps isResumed in step with the owner's lifecycle while the
 * effect lives, and stops when it leaves.
 */
fun LabeledToggleComposer(owner: LifecycleOwner, isResumed: MutableState<Boolean>): ResultObserverDisposable {
    val observer = ResumeStateObserver(isResumed)
    owner.lifecycle.addObserver(observer)
    return ResultObserverDisposable(owner, observer)
}

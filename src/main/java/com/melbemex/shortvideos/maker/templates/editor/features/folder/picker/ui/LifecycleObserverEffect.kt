/*
 * Registers a ResumeStateObserver3 on the owner's lifecycle when the disposable effect starts. It
 * returns a LifecycleObserverDisposable that holds that same observer, the owner and both boolean
 * states.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect(
    val lifecycleOwner: LifecycleOwner,
    val observedState: MutableState<Boolean>,
    val pendingState: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * observedState and pendingState go to the observer as isResumedState and isResumedFlag, and
     * to the disposable as model and draftState. The disposable receives the exact observer
     * instance added here.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val resumeStateObserver = ResumeStateObserver3(
            isResumedState = observedState,
            isResumedFlag = pendingState
        )
        lifecycleOwner.lifecycle.addObserver(resumeStateObserver)
        return LifecycleObserverDisposable(
            model = observedState,
            lifecycleOwner = lifecycleOwner,
            oncePerDraftSetupObserver = resumeStateObserver,
            draftState = pendingState
        )
    }
}

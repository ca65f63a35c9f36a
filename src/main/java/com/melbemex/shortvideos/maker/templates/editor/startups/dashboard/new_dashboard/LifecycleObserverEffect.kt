/*
 * Acts as the body of a disposable effect. Each time the effect starts, it creates a new
 * ResumePreloadObserver for the context and registers it on the owner's lifecycle. It then returns
 * a LifecycleObserverDisposable holding that same owner and observer.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.LifecycleObserverDisposable

/**
 * Lifecycle observer effect
 */
class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val resumePreloadObserver = ResumePreloadObserver(context)
        lifecycleOwner.lifecycle.addObserver(resumePreloadObserver)
        return LifecycleObserverDisposable(lifecycleOwner, resumePreloadObserver)
    }
}

/*
 * Builds the DisposableEffect body that attaches a DashboardResumeObserver to the given lifecycle
 * and returns a disposer. The disposer cancels any cached job and detaches the observer.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class LifecycleObserverEffect(
        private val lifecycleOwner: LifecycleOwner,
        private val context: Context
        ) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // This mutable holder is shared with the observer. Dispose cancels whatever Job it holds
        // at that moment, and does nothing when it holds null.
        val cachedJob = Ref.ObjectRef<Job?>()
        val observer = DashboardResumeObserver(cachedJob, context)
        lifecycleOwner.lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                cachedJob.element?.cancel()
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
}

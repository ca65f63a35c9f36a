/*
 * Holds the preload-job ref, lifecycle owner and observer that NewRootScreenNode's
 * DisposableEffect set up, and undoes that setup when the effect leaves the composition or its
 * owner changes.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

// Cancels the pending preload job and detaches the observer
class LifecycleDisposable(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: DashboardResumeObserver
) : DisposableEffectResult {
    override fun dispose() {
        jobRef.element?.cancel()
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

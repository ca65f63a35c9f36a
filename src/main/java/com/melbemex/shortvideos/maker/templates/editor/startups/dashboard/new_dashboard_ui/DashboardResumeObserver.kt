/*
 * Restarts a picker preload each time the observed lifecycle reaches ON_RESUME. The Job is held in
 * a Ref shared with the caller, so the preload from an earlier resume can be cancelled before a
 * new one starts in the owner's lifecycleScope.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DashboardResumeObserver(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val context: Context
) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Cancelling first means this observer leaves only one preload running per shared ref,
            // even when the screen resumes many times.
            jobRef.element?.cancel()
            jobRef.element = owner.lifecycleScope.launch {
                pickerPreloadCoroutine(context)
            }
        }
    }
}

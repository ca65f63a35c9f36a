/*
 * Lifecycle observer that acts only on ON_RESUME. It asks NativeAdPresenter to load the
 * media-picker ad with the "inner" caller tag and the preload key, and it ignores both the result
 * and clicks.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ads3.NativeAdPresenter

/**
 * Preloads the picker native ad each time the observed lifecycle resumes.
 */
class ResumePreloadObserver(
    private val context: Context,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // Every other event is ignored. ON_RESUME fires on each return to the foreground, so the
        // load is requested again each time.
        if (event == Lifecycle.Event.ON_RESUME) {
            // The callbacks are empty, so nothing here reacts to whether the load succeeds.
            NativeAdPresenter.loadMediaPickerAd(
                context = context,
                adCalledFrom = "inner",
                key = "enable_allow_picker_native_preload",
                onResult = { },
                onClicked = { },
            )
        }
    }
}

/*
 * Follows the host lifecycle for one banner. Pause sets the paused flag and cancels the refresh,
 * and resume clears the flag unless pausing was requested. Destroy cancels the refresh and
 * destroys and drops the AdView.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class BannerLifecycleObserver(
    private val controller: BannerAdController,
    private val pauseOnLifecycle: Boolean
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Resume only clears the flag; it neither reloads nor posts a refresh.
                if (!pauseOnLifecycle && controller.isPaused) {
                    controller.isPaused = false
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                controller.isPaused = true
                controller.cancelPendingRefresh()
            }
            Lifecycle.Event.ON_DESTROY -> {
                controller.cancelPendingRefresh()
                controller.adView?.destroy()
                controller.adView = null
            }
            else -> {}
        }
    }
}

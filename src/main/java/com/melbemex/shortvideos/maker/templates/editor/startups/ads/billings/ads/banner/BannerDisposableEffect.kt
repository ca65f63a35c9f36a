/*
 * Runs when the banner's DisposableEffect enters composition. It sets or clears the controller's
 * paused flag, registers a lifecycle observer, and returns the disposable that removes the
 * observer and releases the ad.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class BannerDisposableEffect(
    private val shouldPause: Boolean,
    private val controller: BannerAdController,
    private val lifecycleOwner: LifecycleOwner
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val lifecycleObserver = BannerLifecycleObserver(controller, shouldPause)
        // When shouldPause is true, the banner starts paused with its refresh cancelled. When it
        // is false, a set paused flag is cleared so loadBanner can proceed.
        if (shouldPause) {
            controller.isPaused = true
            controller.cancelPendingRefresh()
        } else if (controller.isPaused) {
            controller.isPaused = false
        }
        // addObserver replays events up to the current state, so an already resumed owner delivers
        // ON_RESUME at once.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        return BannerDisposable(lifecycleOwner, lifecycleObserver, controller)
    }
}

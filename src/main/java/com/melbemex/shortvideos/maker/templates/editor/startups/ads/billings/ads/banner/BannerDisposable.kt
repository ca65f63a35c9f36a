/*
 * Undoes the banner effect when Compose disposes it: it removes the lifecycle observer, cancels
 * any scheduled refresh and destroys the AdView. Nulling the reference makes later loads and
 * listeners see no view.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class BannerDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleObserver: BannerLifecycleObserver,
    private val controller: BannerAdController
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        controller.cancelPendingRefresh()
        controller.adView?.destroy()
        controller.adView = null
    }
}

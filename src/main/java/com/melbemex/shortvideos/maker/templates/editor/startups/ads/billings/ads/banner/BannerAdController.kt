/*
 * Holds the per-banner state that the factory, listeners, lifecycle observer and disposable share:
 * the current AdView, the paused flag and the one refresh scheduled on the main-thread handler.
 * loadBanner sizes the AdView once and builds and sends a request. It then attaches a
 * BannerAdListener, which reschedules a refresh after each impression.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner

import app.dispatch.MultiCallFunction0
import app.remotes.Remotes
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class BannerAdController(val activity: Activity) {
    var adView: AdView? = null
    /**
     * At most one refresh is tracked; cancelPendingRefresh removes it from the handler before a
     * new one is stored.
     */
    var pendingRefresh: BannerRefreshRunnable? = null
    var isPaused = false
    val handler = Handler(Looper.getMainLooper())
    /**
     * Read once from Remotes when the controller is created, then used as the delay of every
     * impression-triggered refresh.
     */
    val refreshDelay: Long = Remotes.timeoutMillis

    fun cancelPendingRefresh() {
        pendingRefresh?.let { handler.removeCallbacks(it) }
        pendingRefresh = null
    }

    companion object {
        @JvmStatic
        fun loadBanner(
            adWidth: Int,
            adHeight: Int,
            onClick: MultiCallFunction0,
            adMobContainer: FrameLayout,
            parentContainer: ConstraintLayout,
            controller: BannerAdController,
            bannerContainer: BannerContainer,
            adCalledFrom: String,
            bannerAdId: String
        ) {
            // While paused nothing loads. Clearing the flag later does not start a load by itself.
            if (controller.isPaused) return
            try {
                // The size is assigned only while the AdView has none, so reloads keep the first
                // size. Example: a "home" caller with a 360x60 dp container gets an inline
                // adaptive size for 360 by 60. "app_exit", or any caller containing "language",
                // gets the fixed 300x250 medium rectangle.
                if (controller.adView?.adSize == null) {
                    controller.adView?.adSize = if (adCalledFrom != "app_exit" && !adCalledFrom.contains("language")) {
                        AdSize.getInlineAdaptiveBannerAdSize(adWidth, adHeight)
                    } else {
                        AdSize.MEDIUM_RECTANGLE
                    }
                }
                // Only the "fullscreen" caller passes the collapsible extra, anchored at the
                // bottom, to the AdMob adapter.
                val adRequest = if (adCalledFrom == "fullscreen") {
                    val extras = Bundle()
                    extras.putString("collapsible", "bottom")
                    AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
                } else {
                    AdRequest.Builder().build()
                }
                controller.adView?.loadAd(adRequest)
                // Each load installs a new listener that captures this call's sizes and containers
                // for later reloads.
                controller.adView?.adListener = BannerAdListener(adWidth, adHeight, onClick, adMobContainer, parentContainer, controller, bannerContainer, adCalledFrom, bannerAdId)
            } catch (e: Exception) {
            }
        }
    }
}

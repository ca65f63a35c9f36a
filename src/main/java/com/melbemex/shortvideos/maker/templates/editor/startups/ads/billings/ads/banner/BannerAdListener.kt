/*
 * Reacts to the AdView's events for one banner placement. A load or a failure switches between the
 * call-to-action view and the ad container. An impression installs the paid-event listener and
 * posts one delayed refresh through the controller, while a click collapses the ad container,
 * reloads and forwards the click. Each event is logged under a name prefixed with the placement
 * string, such as "home_banner_ad_loaded".
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner

import app.dispatch.MultiCallFunction0
import analytics.events.EventLogger
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.melbemex.shortvideos.maker.templates.editor.R

class BannerAdListener(
    private val adWidth: Int,
    private val adHeight: Int,
    private val onClick: MultiCallFunction0,
    private val adMobContainer: FrameLayout,
    private val parentContainer: ConstraintLayout,
    private val controller: BannerAdController,
    private val bannerContainer: BannerContainer,
    private val adCalledFrom: String,
    private val bannerAdId: String
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        // The AdView is detached from its container and the ad area hidden before the reload
        // below.
        adMobContainer.removeAllViews()
        parentContainer.visibility = View.VISIBLE
        adMobContainer.visibility = View.GONE
        EventLogger.logEvent("${adCalledFrom}_banner_ad_clicked")
        // The scheduled refresh is dropped so the click-triggered reload is not followed by
        // another one.
        controller.cancelPendingRefresh()
        BannerAdController.loadBanner(adWidth, adHeight, onClick, adMobContainer, parentContainer, controller, bannerContainer, adCalledFrom, bannerAdId)
        onClick.invoke()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        // The call-to-action fallback is shown when the layout has one, and the caller's onFailure
        // runs before the ad container is hidden.
        bannerContainer.ctaContainer?.visibility = View.VISIBLE
        bannerContainer.onFailure?.invoke()
        EventLogger.logEvent("${adCalledFrom}_banner_ad_failed")
        adMobContainer.removeAllViews()
        parentContainer.visibility = View.VISIBLE
        adMobContainer.visibility = View.GONE
        adError.message
    }

    override fun onAdImpression() {
        super.onAdImpression()
        controller.adView?.setOnPaidEventListener(
            BannerPaidEventListener(controller, bannerAdId, adCalledFrom)
        )
        EventLogger.logEvent("${adCalledFrom}_banner_ad_displayed")
        // Each impression leaves at most one refresh scheduled: the old one is cancelled first.
        // Nothing is posted while the controller is paused, for example when the impression
        // arrives after ON_PAUSE.
        val refreshRunnable = BannerLoadAction(adWidth, adHeight, onClick, adMobContainer, parentContainer, controller, bannerContainer, adCalledFrom, bannerAdId)
        controller.cancelPendingRefresh()
        if (controller.isPaused) return
        val pendingRefresh = BannerRefreshRunnable(adCalledFrom, refreshRunnable)
        controller.pendingRefresh = pendingRefresh
        // The refresh runs on the main looper after refreshDelay milliseconds unless it is
        // cancelled by a pause, click, layout reload or disposal.
        controller.handler.postDelayed(pendingRefresh, controller.refreshDelay)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // A loaded ad hides the call-to-action and, when present, the separator label.
        bannerContainer.ctaContainer?.visibility = View.GONE
        EventLogger.logEvent("${adCalledFrom}_banner_ad_loaded")
        parentContainer.findViewById<TextView>(R.id.separatorLbl)?.visibility = View.GONE
    }
}

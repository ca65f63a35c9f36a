/*
 * Starts the banner load once the ad container has been laid out, because its pixel size is known
 * only then.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner

import app.dispatch.MultiCallFunction0
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

class BannerLayoutListener(
    private val adMobContainer: FrameLayout,
    private val controller: BannerAdController,
    private val adCalledFrom: String,
    private val bannerContainer: BannerContainer,
    private val parentContainer: ConstraintLayout,
    private val bannerAdId: String,
    private val onClick: MultiCallFunction0
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The listener removes itself first, so the load runs once per attached view rather than
        // on every later layout pass.
        adMobContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val adWidth = adMobContainer.width
        val density = controller.activity.resources.displayMetrics.density
        // Pixels are converted to dp for AdSize: 1080 px at density 3.0 gives 360, and 1081 px
        // also rounds to 360.
        val actualAdWidth = Math.round(adWidth / density)

        val adHeight = adMobContainer.height
        val actualAdHeight = Math.round(adHeight / density)

        // Any refresh already scheduled on this controller is dropped before the new load.
        controller.cancelPendingRefresh()

        BannerAdController.loadBanner(
            actualAdWidth,
            actualAdHeight,
            onClick,
            adMobContainer,
            parentContainer,
            controller,
            bannerContainer,
            adCalledFrom,
            bannerAdId
        )
    }
}

package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

/** The banner refresh queued after an impression: loads the slot again with the same settings. */
class BannerImpressionRefreshRunnable(
    private val adWidth: Int,
    private val adHeight: Int,
    private val onClick: () -> Unit,
    private val adMobContainer: FrameLayout,
    private val parentContainer: ConstraintLayout,
    private val controller: BannerAdController,
    private val bannerContainer: BannerContainer,
    private val adCalledFrom: String,
    private val bannerAdId: String
) : Runnable {
    override fun run() {
        BannerAdController.loadBanner(adWidth, adHeight, onClick, adMobContainer, parentContainer, controller, bannerContainer, adCalledFrom, bannerAdId)
    }
}

/*
 * Builds the banner's Android view for AndroidView. It inflates the layout and fills the plan
 * label and call-to-action. For premium users it hides the whole banner. Otherwise it replaces the
 * controller's AdView with a new one in the ad container and waits for layout, where
 * BannerLayoutListener starts the load.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner

import app.dispatch.MultiCallFunction0
import analytics.events.EventLogger
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.prefs.getBillingCapability
import app.purchase.SubscriptionManager
import app.util.UiUtils
import com.google.android.gms.ads.AdView
import com.melbemex.shortvideos.maker.templates.editor.R

class BannerViewFactory(
    private val layoutRes: Int,
    private val controller: BannerAdController,
    private val adCalledFrom: String,
    private val bannerAdId: String,
    private val onFailure: () -> Unit,
    private val onClick: (() -> Unit)?
) : (Context) -> View {
    override fun invoke(context: Context): View {
        val inflatedView = LayoutInflater.from(context).inflate(layoutRes, null)
        // parent_container and adsContainer must exist in layoutRes or the !! throws;
        // cta_container and planLabelTxt may be absent.
        val parentContainer = inflatedView.findViewById<ConstraintLayout>(R.id.parent_container)!!
        val adMobContainer = inflatedView.findViewById<FrameLayout>(R.id.adsContainer)!!
        val ctaContainer = inflatedView.findViewById<ConstraintLayout>(R.id.cta_container)
        val planLabelTxt = inflatedView.findViewById<TextView>(R.id.planLabelTxt)
        try {
            val label = SubscriptionManager.getCachedPlanLabel()
            // Falls back to the default label when there is no cached label or no CTA container
            label?.let {
                planLabelTxt?.setText(it)
                // The call-to-action gets its click listener only when a cached label exists.
                ctaContainer?.setOnClickListener(BannerProClickListener(context))
            } ?: planLabelTxt?.setText(UiUtils.getStringRes(R.string.go_premium))
        } catch (e: Exception) {
        }
        val bannerContainer = BannerContainer(ctaContainer, onFailure)
        // Wraps the optional onClick with a count of 3 before handing it to the layout listener,
        // which passes it on to the ad listener.
        val multiClick = MultiCallFunction0(onClick, 3)
        val activity = controller.activity
        // Premium users get the layout with its parent hidden and no AdView created.
        if (getBillingCapability(activity).isPremium()) {
            parentContainer.visibility = View.GONE
        } else {
            // The previous AdView is destroyed before the replacement is stored, so the controller
            // holds only one.
            controller.adView?.destroy()
            controller.adView = null
            EventLogger.logEvent("${adCalledFrom}_banner_ad_load")
            controller.adView = AdView(activity).apply {
                adUnitId = bannerAdId
            }
            adMobContainer.removeAllViews()
            // -1 is MATCH_PARENT in both directions, so the AdView fills the container that the
            // layout listener measures.
            adMobContainer.addView(controller.adView, FrameLayout.LayoutParams(-1, -1))
            // Loading waits for a global layout pass, because right after inflation the container
            // is not yet measured.
            adMobContainer.viewTreeObserver.addOnGlobalLayoutListener(
                BannerLayoutListener(
                    adMobContainer,
                    controller,
                    adCalledFrom,
                    bannerContainer,
                    parentContainer,
                    bannerAdId,
                    multiClick
                )
            )
        }
        return inflatedView
    }
}

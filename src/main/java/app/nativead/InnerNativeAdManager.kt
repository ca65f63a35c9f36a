/*
 * Keeps one shared native ad for the whole app and draws it into views. loadInnerNativeAd requests
 * an ad through AdLoader and keeps the result in Compose state that screens can observe, along
 * with loading and displayed flags. It forwards the SDK's load, failure and click events to a
 * single replaceable listener. It also schedules a delayed reload after each impression.
 * populateNativeAdView takes that ad, inflates the layout chosen for the placement, styles it from
 * remote values and binds the ad's assets before handing the ad to the view.
 */
package app.nativead

import analytics.events.EventLogger
import app.R
import app.dispatch.AmplitudaErrorHandler
import app.util.DebugLog
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object InnerNativeAdManager {

    /**
     * Holds the most recent ad. A new ad destroys the previous one before replacing it, so callers
     * should not keep an older reference alive.
     */
    val nativeAdState: MutableState<NativeAd?> = mutableStateOf(null)
    /**
     * True from the moment a request is sent until a load, failure or impression event arrives.
     * While it is true, every new request is refused.
     */
    val isLoadingState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Cleared on each successful load and set on impression. A loaded ad that has not yet been
     * shown blocks new requests.
     */
    val isDisplayedState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Main dispatcher, so the delayed reload and the state writes inside it run on the UI thread.
     * SupervisorJob keeps one failed reload from cancelling later ones.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    // Minimum time between two load requests
    private var lastLoadTimeMillis: Long = 0L
    /**
     * Compared against lastLoadTimeMillis. That field starts at 0, so the first call always passes
     * this check.
     */
    private val minLoadIntervalMillis = 10_000L


    /**
     * The ad unit of the last request that actually went out. The impression handler reads it to
     * repeat that request.
     */
    private var lastRequestedAdId: String? = null

    /**
     * The placement of the last request that actually went out. It also decides whether an
     * auto-reload is allowed.
     */
    private var lastRequestedFrom: String? = null

    val nativeAd: NativeAd? get() = nativeAdState.value
    /**
     * One listener for the whole object. Each loadInnerNativeAd call overwrites it, and the SDK
     * listener reads it only when an event fires, so events always go to the latest caller.
     */
    var callback: GenericNativeAdListener? = null

    fun loadInnerNativeAd(
        context: Context,
        adCalledFrom: String,
        adId: String,
        _callback: GenericNativeAdListener?
    ) {
        // The listener is replaced before any check, so even a throttled or skipped call redirects
        // the events of a load already in flight to this listener. The auto-reload passes the
        // current listener, so it keeps receiving later events.
        callback = _callback

        // Prevent ad load if last load was within 10 sec
        val currentTimeMillis = System.currentTimeMillis()
        // Example: a request at 100_000 ms followed by a call at 105_000 ms gives 5_000 < 10_000,
        // so the second call returns without loading.
        if (currentTimeMillis - lastLoadTimeMillis < minLoadIntervalMillis) {
            DebugLog.write(
                "InnerNativeAdManager",
                "$adCalledFrom: Throttled, last load was less than 10s ago"
            )
            return
        }


        if (isLoadingState.value) {
            DebugLog.write("InnerNativeAdManager", "$adCalledFrom: Already loading")
            return
        }

        // Check if there's a current ad that's not displayed
        if (nativeAdState.value != null && !isDisplayedState.value) {
            DebugLog.write(
                "InnerNativeAdManager",
                "$adCalledFrom: Current ad exists but not displayed yet, skipping request"
            )
            nativeAdState.value?.let { callback?.onAdLoaded(it) }
            return
        }

        DebugLog.write(
            "InnerNativeAdManager",
            "$adCalledFrom: Requesting Inner Native Ad with ID: $adId"
        )
        // Each event name is prefixed with the placement. For example, a placement of "home" logs
        // "home_native_ad_load".
        EventLogger.logEvent("${adCalledFrom}_native_ad_load")

        // Set loading state immediately
        isLoadingState.value = true
        // The timestamp is set only when a request really goes out. Throttled or skipped calls do
        // not push the window forward. A failed request still counts, so a retry within 10 s is
        // refused.
        lastLoadTimeMillis = currentTimeMillis

        lastRequestedAdId = adId
        lastRequestedFrom = adCalledFrom

        // The listener below captures adCalledFrom from this call. Its event names therefore keep
        // the placement of the request that produced the ad.
        val adLoader = AdLoader.Builder(context, adId)
            .forNativeAd {
                // Destroys the ad being replaced so its resources are released. Any view still
                // bound to the old ad shows a destroyed ad from then on.
                nativeAdState.value?.destroy()
                nativeAdState.value = it
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    // Clearing the flag is what lets a later call try again once the throttle
                    // window has passed.
                    isLoadingState.value = false

                    EventLogger.logEvent("${adCalledFrom}_native_ad_failed")
                    callback?.onAdFailedToLoad(error.message)
                    AmplitudaErrorHandler.reportError(
                        "onAdFailedToLoad: ",
                        "${error.message}",
                        "InnerNativeAdManager"
                    )
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    EventLogger.logEvent("${adCalledFrom}_native_ad_loaded")
                    // A fresh ad starts as not displayed. Until an impression is recorded, later
                    // calls reuse it instead of requesting another.
                    isDisplayedState.value = false

                    isLoadingState.value = false

                    // Delivers whatever the forNativeAd block last stored. If nothing is stored,
                    // the listener is not called.
                    nativeAdState.value?.let { callback?.onAdLoaded(it) }
                    DebugLog.write("InnerNativeAdManager", "onAdLoaded")

                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    EventLogger.logEvent("${adCalledFrom}_native_ad_clicked")

                    callback?.onAdClicked()

                    DebugLog.write("InnerNativeAdManager", "onAdClicked")
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    // Marking the ad displayed unblocks the next request. Without it, the skip
                    // check would keep re-serving this ad forever.
                    isDisplayedState.value = true
                    isLoadingState.value = false

                    EventLogger.logEvent("${adCalledFrom}_native_ad_displayed")
                    DebugLog.write("InnerNativeAdManager", "onAdImpression")

                    // Last request is reloaded after a delay
                    val reloadAdId = lastRequestedAdId
                    // These are read at impression time, not captured from this call. If a newer
                    // request went out since, the reload repeats that newer one.
                    val reloadFrom = lastRequestedFrom

                    // Check if current screen allows auto-reload
                    val shouldAutoReload =
                        reloadFrom != null && !reloadFrom.contains("language", ignoreCase = true) &&
                                !reloadFrom.contains("exit", ignoreCase = true)

                    if (reloadAdId != null && reloadFrom != null && shouldAutoReload) {
                        scope.launch {
                            // Fifteen seconds is longer than the 10 s throttle window, and
                            // lastLoadTimeMillis was set before the impression. The reloaded call
                            // therefore passes the throttle check, and with the ad marked
                            // displayed it requests a new one.
                            delay(15_000L)
                            DebugLog.write(
                                "InnerNativeAdManager",
                                "Auto-reloading ad after 10s wait from impression..."
                            )

                            // Reads callback after the delay, so the reload reports to whichever
                            // listener is current then. It passes the application context rather
                            // than the one given to this call.
                            loadInnerNativeAd(
                                context.applicationContext,
                                reloadFrom,
                                reloadAdId,
                                callback
                            )


                        }
                    }
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()
            )
            .build()

        val adRequest = AdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    }

    /**
     * Precondition: nativeContainer must contain the mediaHideImage view. A null result from
     * findViewById fails the assignment to a non-null ImageView. A null ad skips everything and
     * hides nativeContainer.
     */
    fun populateNativeAdView(
        nativeAd: NativeAd?,
        context: Context,
        nativeContainer: ConstraintLayout,
        adMobNativeContainer: FrameLayout,
        nativeLayout: NativeLayoutType,
        adCalledFrom: String,
    ) {
        // Remote values are read once at the start of each call. A remote change takes effect the
        // next time the view is populated.
        val color = app.remotes.Remotes.bdBorderColor
        val round = app.remotes.Remotes.introAlpha
        val colr = app.remotes.Remotes.color
        val textColor = app.remotes.Remotes.textColor
        val backgroundAdBadge = app.remotes.Remotes.adBadgeBG
        val backgroundTextColor = app.remotes.Remotes.adBadgeTextColor


        if (nativeAd != null) {
            DebugLog.write(
                "InnerNativeAdManager",
                "InnerNative populateUnifiedNativeAdView: Showing ${adCalledFrom} Native Ad"
            )
            // Hide shimmer when ad is shown
            nativeContainer.findViewById<ShimmerFrameLayout?>(R.id.shimmer_view_native)?.visibility =
                View.GONE

            val mediaHideImage: ImageView = nativeContainer.findViewById(R.id.mediaHideImage)

            // Layout resource picked by the position of the layout type in its enum
            val adView = when (nativeLayout.ordinal) {
                4 -> {
                    LayoutInflater.from(context)
                        .inflate(R.layout.ad_native_type_4, null)
                }

                14 -> {
                    LayoutInflater.from(context)
                        .inflate(R.layout.ad_native_type_14, null)
                }

                15 -> {
                    LayoutInflater.from(context)
                        .inflate(R.layout.ad_native_type_15, null)
                }

                7 -> {
                    LayoutInflater.from(context)
                        .inflate(R.layout.ad_native_type_7, null)
                }

                8 -> {
                    LayoutInflater.from(context)
                        .inflate(R.layout.ad_native_type_8, null)
                }

                9 -> {
                    LayoutInflater.from(context)
                        .inflate(R.layout.ad_native_5b, null)
                }

                10 -> {
                    LayoutInflater.from(context)
                        .inflate(R.layout.ad_native_type_10, null)
                }


                else -> {
                    LayoutInflater.from(context)
                        .inflate(R.layout.ad_native_5b, null)
                }
            } as NativeAdView




            // Add the ad view to the container
            adMobNativeContainer.visibility = View.VISIBLE
            // Clearing first ensures the container holds only this ad's view when the same
            // container is populated again.
            adMobNativeContainer.removeAllViews()
            adMobNativeContainer.addView(adView)


            nativeAd.setOnPaidEventListener(
                NativeAdPaidListener(
                nativeAd = nativeAd,
                placementId = adCalledFrom,
                context = context
            )
            )

            // Dynamically set round corners for background rounded corners view
            val roundedBg =
                adView.findViewById<androidx.constraintlayout.utils.widget.ImageFilterView?>(R.id.backgroundRoundedCornersView)
            roundedBg?.let {
                // The corner rounding comes from the remote introAlpha value as a percentage.
                it.setRoundPercent(round)
                // The remote string may arrive wrapped in quotes. For example, "\"#FF0000\""
                // becomes "#FF0000" before parsing. A blank value keeps the layout's own color,
                // and an unparseable one falls back to a fixed color.
                if (colr.isNotBlank()) {
                    try {
                        it.setBackgroundColor(
                            android.graphics.Color.parseColor(
                                colr.replace(
                                    "\"",
                                    ""
                                )
                            )
                        )
                    } catch (e: Exception) {
                        it.setBackgroundColor(android.graphics.Color.parseColor("#00BCD4"))
                    }
                }
            }

            // Dynamically set text color for call to action button
            val callToActionButton = adView.findViewById<TextView?>(R.id.adCallToAction)
            callToActionButton?.let {
                // Same rules as the background color: a blank value keeps the layout color, quotes
                // are stripped, and a parse failure falls back to a fixed color.
                if (textColor.isNotBlank()) {
                    try {
                        it.setTextColor(
                            android.graphics.Color.parseColor(
                                textColor.replace(
                                    "\"",
                                    ""
                                )
                            )
                        )
                    } catch (e: Exception) {
                        it.setTextColor(android.graphics.Color.parseColor("#FFFFFF"))
                    }
                }
            }


            // Only the on_dashboard placement offers the media view, and only when AdState allows
            // it. There the hide button gets a listener that handles this ad view and media view.
            if (adCalledFrom == "on_dashboard") {

                if (adView.findViewById<MediaView?>(R.id.mediaView) != null) {
                    val _mediaView = adView.findViewById<MediaView>(R.id.mediaView)

                    if (AdState.isMediaViewEnabled) {
                        adView.mediaView = _mediaView
                        _mediaView.visibility = View.VISIBLE
                        mediaHideImage.visibility = View.VISIBLE
                        mediaHideImage.setOnClickListener(
                            MediaHideClickListener(
                                adView,
                                _mediaView,
                                mediaHideImage
                            )
                        )
                    } else {
                        // Removes the media view from the ad view and records in shared AdState
                        // that media is hidden, so other code can react.
                        adView.removeView(_mediaView)
                        _mediaView.visibility = View.GONE
                        mediaHideImage.visibility = View.GONE
                        AdState.isMediaViewHidden.value = true
                    }
                }
            } else if (adCalledFrom == "on_dashboard_top") {
                // The top dashboard placement never shows media, whatever AdState says.
                if (adView.findViewById<MediaView?>(R.id.mediaView) != null) {
                    val _mediaView = adView.findViewById<MediaView>(R.id.mediaView)

                    adView.removeView(_mediaView)
                    _mediaView.visibility = View.GONE
                    mediaHideImage.visibility = View.GONE
                    AdState.isMediaViewHidden.value = true
                }
            } else {
                // Other placements register a media view whenever the layout has one.
                if (adView.findViewById<MediaView?>(R.id.mediaView) != null) {
                    adView.mediaView = adView.findViewById<MediaView?>(R.id.mediaView)
                }
            }

            // Set other ad assets
            adView.headlineView = adView.findViewById<View?>(R.id.adHeadline)
            adView.bodyView = adView.findViewById<View?>(R.id.adBody)
            adView.callToActionView = adView.findViewById<View?>(R.id.adCallToAction)
            adView.iconView = adView.findViewById<View?>(R.id.adAppIcon)

            if (adView.findViewById<TextView?>(R.id.adBadge) != null) {
                val adBadge = adView.findViewById<TextView>(R.id.adBadge)
                // Both badge colors strip quotes like the ones above. A parse failure is ignored
                // and leaves the layout's own badge colors.
                try {
                    adBadge.setBackgroundTintList(
                        ColorStateList.valueOf(
                            android.graphics.Color.parseColor(backgroundAdBadge.replace("\"", ""))
                        )
                    )
                } catch (e: Exception) {
                }
                try {
                    adBadge.setTextColor(android.graphics.Color.parseColor(backgroundTextColor.replace("\"", "")))
                } catch (e: Exception) {
                }

            }

            if (adView.headlineView != null) {
                // A missing headline or body uses INVISIBLE, which keeps the layout's space. A
                // missing icon uses GONE and collapses it.
                if (nativeAd.headline != null) {
                    (adView.headlineView as TextView).visibility = View.VISIBLE
                    (adView.headlineView as TextView).text = nativeAd.headline
                    (adView.headlineView as TextView).isSelected = true // Enable marquee
                } else {
                    (adView.headlineView as TextView).visibility = View.INVISIBLE
                }
            }

            if (adView.bodyView != null) {
                if (nativeAd.body == null) {
                    adView.bodyView?.visibility = View.INVISIBLE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = nativeAd.body
                }
            }

            if (adView.callToActionView != null) {
                if (nativeAd.callToAction == null) {
                    adView.callToActionView?.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView?.visibility = View.VISIBLE
                    (adView.callToActionView as TextView).text = nativeAd.callToAction
                }
            }

            // Handle icon view
            if (adView.iconView != null) {
                if (nativeAd.icon == null) {
                    adView.iconView?.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                    (adView.iconView as ImageView).visibility = View.VISIBLE
                }
            }



            // Price and store text is filled when present, but both views end up GONE in either
            // branch.
            if (adView.priceView != null) {
                if (nativeAd.price == null) {
                    adView.priceView?.visibility = View.GONE
                } else {
                    adView.priceView?.visibility = View.GONE
                    (adView.priceView as TextView).text = nativeAd.price
                }
            }

            if (adView.storeView != null) {
                if (nativeAd.store == null) {
                    adView.storeView?.visibility = View.GONE
                } else {
                    adView.storeView?.visibility = View.GONE
                    (adView.storeView as TextView).text = nativeAd.store
                }
            }

            // The rating is copied when present, and the advertiser text likewise below. Both
            // views are hidden regardless of their values.
            if (adView.starRatingView != null) {
                if (nativeAd.starRating != null) {
                    (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
                }
                adView.starRatingView?.visibility = View.GONE
            }

            if (adView.advertiserView != null) {
                if (nativeAd.advertiser != null) {
                    (adView.advertiserView as TextView).text = nativeAd.advertiser
                }
                adView.advertiserView?.visibility = View.GONE
            }
            // Must come last. It binds the ad to the asset views registered above, so registering
            // a view after this point would not take part in this binding.
            adView.setNativeAd(nativeAd)
        } else {
            // Hide ad container if no ad available
            nativeContainer.visibility = View.GONE
        }
    }


}

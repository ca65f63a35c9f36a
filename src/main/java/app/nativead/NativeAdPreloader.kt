/*
 * Keeps native ads loaded ahead of display in one process-wide object and binds them into inflated
 * ad views. preloadAd and loadOnBoardingAd are separate load paths: each fills its own ad field,
 * guards it with its own loading flag, and reports to the shared listener, logging events whose
 * names are built from adCalledFrom. adCache and pendingCallbacks hold ads and waiting callbacks
 * per slot key, and deliverAd drains the callbacks for a slot. warmUp initializes the Mobile Ads
 * SDK once on a background thread. populateAdView takes an already loaded ad, inflates a layout,
 * applies remotely configured colors, wires the asset views and then attaches the ad, or hides the
 * container when the ad is null.
 */
package app.nativead

import com.melbemex.shortvideos.maker.templates.editor.R
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import analytics.events.AdEventLogger
import analytics.events.EventLogger
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.MobileAds
import app.remotes.Remotes
import app.util.DebugLog
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.concurrent.atomic.AtomicBoolean

object NativeAdPreloader {

    var isAdShowing = false
    /**
     * Set by loadOnBoardingAd's forNativeAd callback and reset to null when a new load starts or a
     * load fails. It is also reset on impression for the "on_boarding" and "on_boarding_new" keys,
     * and on click for "on_boarding_indicators".
     */
    var onBoardingAd: NativeAd? = null
    /**
     * While true, loadOnBoardingAd returns at once. It is cleared on load, on failure, or on
     * impression for the two on-boarding keys.
     */
    var onBoardingLoading = false
    /**
     * Filled by preloadAd's forNativeAd callback. Within this object only a failed load resets it,
     * and preloadAd starts nothing while it is non-null, so a consumer must set it back to null
     * before another preload can run.
     */
    var preloadedAd: NativeAd? = null
    /**
     * Set when a preload starts and cleared on failure or impression, not on successful load.
     * After a load succeeds it stays true until the ad is shown, and preloadAd refuses new loads
     * until then.
     */
    var preloadLoading = false
    /**
     * Shared by both load paths, so one receiver gets generic and on-boarding results alike; when
     * null, results are only logged.
     */
    var listener: NativeAdCallbacks? = null
    // Told the result of each preload (true loaded, false failed); ExportProgressEffect sets it.
    var onAdLoadedListener: ((Boolean) -> Unit)? = null
    /**
     * Ads per slot key; getCachedAd returns null for a key with no entry.
     */
    val adCache = LinkedHashMap<Int, NativeAd>()

    // A full-screen ad of the details pager is being loaded; one load at a time.
    var isLoading = false

    // Callbacks waiting for an ad, keyed by slot
    val pendingCallbacks = LinkedHashMap<Int, MutableList<(NativeAd?) -> Unit>>()
    /**
     * Atomic so concurrent warmUp calls from different threads start SDK initialization at most
     * once.
     */
    val warmupStarted = AtomicBoolean(false)
    // Cleared by PositionedNativeAdListener after each positioned load.
    var warmupDone = false

    /**
     * Starts a load only when no ad is held and none is in flight; otherwise it logs the
     * "_already_loaded" event and returns. Every event name appends a suffix to adCalledFrom:
     * "home" gives "home_native_ad_called", "home_native_ad_load" and so on. The ad object arrives
     * through forNativeAd before onAdLoaded fires, which is why onAdLoaded can pass preloadedAd to
     * the listener.
     */
    fun preloadAd(context: Context, nativeAdId: String, adCalledFrom: String) {
        if (preloadedAd == null && !preloadLoading) {
            EventLogger.logEvent(adCalledFrom + "_native_ad_called")
            DebugLog.write("native_ad_log", "PreLoadNative: " + adCalledFrom + " Inner Native Ad with ID: " + nativeAdId)
            // Set before the request is built, so a second call during the load takes the else
            // branch instead of issuing a duplicate request.
            preloadLoading = true
            val adLoader = AdLoader.Builder(context, nativeAdId)
                .forNativeAd { preloadedAd = it }
                .withAdListener(object : AdListener() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        EventLogger.logEvent(adCalledFrom + "_native_ad_clicked")
                        DebugLog.write("native_ad_log", "PreLoadNative onAdClicked: " + adCalledFrom + " Native ad clicked")
                        listener?.logClick()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        // Both fields are cleared so the next preloadAd call passes the guard and
                        // retries.
                        preloadLoading = false
                        preloadedAd = null
                        listener?.onGenericAdFailed(loadAdError.message)
                        onAdLoadedListener?.invoke(false)
                        EventLogger.logEvent(adCalledFrom + "_native_ad_failed")
                        DebugLog.write("native_ad_log", "PreLoadNative onAdFailedToLoad: " + adCalledFrom + "  Native ad failed to load with error: " + loadAdError.message)
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        // The loading flag is released here, once the ad has been displayed,
                        // rather than in onAdLoaded.
                        preloadLoading = false
                        EventLogger.logEvent(adCalledFrom + "_native_ad_displayed")
                        DebugLog.write("native_ad_log", "PreLoadNative onAdImpression: " + adCalledFrom + " Native ad shown")
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        DebugLog.write("native_ad_log", "PreLoadNative onAdLoaded: " + adCalledFrom + " native ad loaded")
                        EventLogger.logEvent(adCalledFrom + "_native_ad_loaded")
                        // forNativeAd has already stored the ad by this point, so the listener
                        // receives the new object and not null.
                        listener?.onGenericAdLoaded(preloadedAd)
                        onAdLoadedListener?.invoke(true)
                    }
                })
                .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build())
                .build()
            EventLogger.logEvent(adCalledFrom + "_native_ad_load")
            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            DebugLog.write("native_ad_log", "PreLoadNative: " + adCalledFrom + " Native ad is already loaded or loading")
            EventLogger.logEvent(adCalledFrom + "_native_ad_already_loaded")
        }
    }

    /**
     * Unlike preloadAd, this discards any held on-boarding ad and always reloads; it refuses only
     * while a load is in flight. Clicks and impressions have special handling for specific
     * adCalledFrom keys, and every step is logged both as a plain event and through AdEventLogger
     * with the ad unit ID.
     */
    fun loadOnBoardingAd(context: Context, nativeAdId: String, adCalledFrom: String) {
        if (onBoardingLoading) {
            DebugLog.write("native_ad_log", "PreLoadNative: ad called " + adCalledFrom + " ad " + nativeAdId + " is already loaded or loading")
            EventLogger.logEvent(adCalledFrom + "_native_ad_loading")
            return
        }
        // Cleared before loading, so readers see null rather than the old ad until the new one
        // arrives.
        onBoardingAd = null
        EventLogger.logEvent(adCalledFrom + "_native_ad_load")
        DebugLog.write("native_ad_log", "PreLoadNative: Loading ad called " + adCalledFrom + " Ad with ID: " + nativeAdId)
        onBoardingLoading = true
        val adLoader = AdLoader.Builder(context, nativeAdId)
            .forNativeAd { onBoardingAd = it }
            .withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    EventLogger.logEvent(adCalledFrom + "_native_ad_clicked")
                    AdEventLogger.logAdEvent(adCalledFrom, nativeAdId, "ad_clicked", "native_ad", null)
                    // For the indicators screen, a click consumes the ad and notifies the
                    // listener; other keys keep the ad after a click.
                    if (adCalledFrom == "on_boarding_indicators") {
                        onBoardingAd = null
                        listener?.onAdClicked()
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    onBoardingLoading = false
                    onBoardingAd = null
                    listener?.onBoardingAdFailed(loadAdError.message)
                    DebugLog.write("native_ad_log", "PreLoadNative onAdFailedToLoad: On Boarding  Native ad failed to load with error: " + loadAdError.message)
                    EventLogger.logEvent(adCalledFrom + "_native_ad_failed")
                    AdEventLogger.logAdEvent(adCalledFrom, nativeAdId, "ad_failed", "native_ad", null)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    EventLogger.logEvent(adCalledFrom + "_native_ad_displayed")
                    AdEventLogger.logAdEvent(adCalledFrom, nativeAdId, "ad_displayed", "native_ad", null)
                    DebugLog.write("native_ad_log", "PreLoadNative onAdImpression: ad called " + adCalledFrom + " onAdImpression")
                    // For these two keys, a shown ad is consumed and loading is allowed again.
                    // Other keys keep onBoardingAd after impression, and their loading flag was
                    // already cleared in onAdLoaded.
                    if (adCalledFrom == "on_boarding" || adCalledFrom == "on_boarding_new") {
                        onBoardingAd = null
                        onBoardingLoading = false
                    }
                    if (listener != null) {
                        DebugLog.write("TAG", "onAdImpression: On Boarding Native Ad Taken")
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    DebugLog.write("native_ad_log", "PreLoadNative onAdLoaded: ad called " + adCalledFrom + " ad loaded")
                    // Cleared on load here, unlike the preload path, so a new on-boarding load can
                    // start as soon as an ad is ready.
                    onBoardingLoading = false
                    listener?.onBoardingAdLoaded(onBoardingAd)
                    EventLogger.logEvent(adCalledFrom + "_native_ad_loaded")
                    AdEventLogger.logAdEvent(adCalledFrom, nativeAdId, "ad_loaded", "native_ad", null)
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build())
            .build()
        // Logged before the request so the load attempt is recorded even if no callback follows.
        AdEventLogger.logAdEvent(adCalledFrom, nativeAdId, "ad_load", "native_ad", null)
        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun getCachedAd(siteKey: Int): NativeAd? = adCache[siteKey]

    /**
     * Calls every callback waiting on the slot in the order they were queued, then drops the list,
     * so each callback fires at most once. When nothing is waiting the safe call makes this a
     * no-op; a null ad is passed through as is, so callbacks must handle it.
     */
    fun deliverAd(siteKey: Int, ad: NativeAd?) {
        pendingCallbacks[siteKey]?.forEach { it(ad) }
        pendingCallbacks.remove(siteKey)
    }

    /** The consent flow's name for warmUp, called once the ads SDK is initialized. */
    fun preWarm(context: Context) = warmUp(context)

    /**
     * Takes the application context so the background thread does not hold an Activity. Only the
     * first caller passes compareAndSet; later calls return at once, even if initialization has
     * not finished. The thread is a daemon with below-normal priority, so it neither blocks
     * process exit nor competes with the UI thread. The null completion listener means nothing
     * here observes when initialization ends.
     */
    fun warmUp(context: Context) {
        val appContext = context.applicationContext
        if (!warmupStarted.compareAndSet(false, true)) return
        val t = Thread({ MobileAds.initialize(appContext, null) }, "gma-native-warmup")
        t.priority = Thread.NORM_PRIORITY - 1
        t.isDaemon = true
        t.start()
    }

    /**
     * Renders an already loaded ad into adMobNativeContainer, replacing whatever it held. The
     * steps are: hide the shimmer, inflate the layout chosen by nativeLayout, attach it, apply
     * Remotes colors, decide media handling by adCalledFrom, fill each asset view, and finally
     * call setNativeAd.
     */
    fun populateAdView(
        ad: NativeAd?,
        context: Context,
        nativeContainer: ConstraintLayout,
        adMobNativeContainer: FrameLayout,
        nativeLayout: NativeLayoutType,
        adCalledFrom: String
    ) {
        // Remote values are read once per call, so a change in Remotes shows only on the next
        // population.
        val bdBorderColor = Remotes.bdBorderColor
        val introAlpha = Remotes.introAlpha
        val color = Remotes.color
        val textColor = Remotes.textColor
        val adBadgeBG = Remotes.adBadgeBG
        val adBadgeTextColor = Remotes.adBadgeTextColor
        if (ad != null) {
            DebugLog.write("native_ad_log", "PreLoadNative populateUnifiedNativeAdView: Showing " + adCalledFrom + " Native Ad")
            // The shimmer placeholder is optional in the container; it is hidden once a real ad is
            // present.
            val shimmerFL = nativeContainer.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)
            if (shimmerFL != null) {
                shimmerFL.visibility = View.GONE
            }
            val purchaseAd = nativeContainer.findViewById<ImageView>(R.id.btn_purchaseAd)
            val inflater = LayoutInflater.from(context)
            // The layout resource is picked by the layout type's position
            val adView: NativeAdView = when (nativeLayout.ordinal) {
                4 -> inflater.inflate(R.layout.ad_native_type_4, null) as NativeAdView
                14 -> inflater.inflate(R.layout.ad_native_type_14, null) as NativeAdView
                15 -> inflater.inflate(R.layout.ad_native_type_15, null) as NativeAdView
                7 -> inflater.inflate(R.layout.ad_native_type_7, null) as NativeAdView
                8 -> inflater.inflate(R.layout.ad_native_type_8, null) as NativeAdView
                9 -> inflater.inflate(R.layout.ad_native_5b, null) as NativeAdView
                10 -> inflater.inflate(R.layout.ad_native_type_10, null) as NativeAdView
                else -> inflater.inflate(R.layout.ad_native_5b, null) as NativeAdView
            }
            adMobNativeContainer.visibility = View.VISIBLE
            // Clearing first keeps repeated calls from stacking ad views in the container.
            adMobNativeContainer.removeAllViews()
            adMobNativeContainer.addView(adView)
            // A fresh paid-event listener is attached on every population, carrying this call's
            // adCalledFrom.
            ad.setOnPaidEventListener(NativeAdPaidListener(ad, adCalledFrom, context))

            val bodyImageView = adView.findViewById<ImageFilterView>(R.id.body_image)
            if (bodyImageView != null) {
                bodyImageView.setRoundPercent(introAlpha)
                if (color.isNotBlank()) {
                    try {
                        // Surrounding quotes are stripped, so a configured "\"#FF0000\"" parses as
                        // #FF0000. An unparseable value falls back to a fixed color, and a blank
                        // value leaves the layout's own background.
                        bodyImageView.setBackgroundColor(Color.parseColor(color.replace("\"", "")))
                    } catch (_: Exception) {
                        bodyImageView.setBackgroundColor(Color.parseColor("#00BCD4"))
                    }
                }
            }

            val callTV = adView.findViewById<TextView>(R.id.ad_call_to_action)
            if (callTV != null) {
                if (textColor.isNotBlank()) {
                    try {
                        // Same quote stripping and fallback as the body image; a blank value keeps
                        // the layout's text color.
                        callTV.setTextColor(Color.parseColor(textColor.replace("\"", "")))
                    } catch (_: Exception) {
                        callTV.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }
            }

            // Media depends on the caller key. "on_dashboard" shows media and the purchase button
            // only when AdState.showNativeMedia is true. "on_dashboard_top" always removes the
            // media view. Every other key binds the media view if the layout has one.
            when (adCalledFrom) {
                "on_dashboard" -> {
                    if (adView.findViewById<View>(R.id.ad_media) != null) {
                        val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
                        if (AdState.showNativeMedia) {
                            adView.mediaView = mediaView
                            mediaView.visibility = View.VISIBLE
                            purchaseAd.visibility = View.VISIBLE
                            purchaseAd.setOnClickListener(AdHideClickListener(adView, mediaView, purchaseAd))
                        } else {
                            // The media view is detached from the ad view rather than just hidden,
                            // and purchaseTook is set just as in the dashboard-top branch.
                            adView.removeView(mediaView)
                            mediaView.visibility = View.GONE
                            purchaseAd.visibility = View.GONE
                            AdState.purchaseTook.value = true
                        }
                    }
                }
                "on_dashboard_top" -> {
                    if (adView.findViewById<View>(R.id.ad_media) != null) {
                        val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
                        adView.removeView(mediaView)
                        mediaView.visibility = View.GONE
                        purchaseAd.visibility = View.GONE
                        AdState.purchaseTook.value = true
                    }
                }
                else -> {
                    if (adView.findViewById<View>(R.id.ad_media) != null) {
                        val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
                        adView.mediaView = mediaView
                    }
                }
            }

            // Asset views are registered before setNativeAd at the end; the SDK binds clicks and
            // impressions to the views registered at that point.
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)

            // Badge colors have no blank check; a blank or bad value throws, and the exception is
            // swallowed, leaving the layout's colors.
            if (adView.findViewById<View>(R.id.ad_label) != null) {
                val adLabelView = adView.findViewById<TextView>(R.id.ad_label)
                try {
                    val tintFG = ColorStateList.valueOf(
                        android.graphics.Color.parseColor(adBadgeBG.replace("\"", ""))
                    )
                    adLabelView.backgroundTintList = tintFG
                } catch (_: Exception) {
                }
                try {
                    adLabelView.setTextColor(
                        android.graphics.Color.parseColor(adBadgeTextColor.replace("\"", ""))
                    )
                } catch (_: Exception) {
                }
            }

            if (adView.headlineView != null) {
                // A missing headline makes the view INVISIBLE, keeping its space. The selected
                // state lets a marquee-ellipsized headline scroll.
                if (ad.headline != null) {
                    (adView.headlineView as TextView).visibility = View.VISIBLE
                    (adView.headlineView as TextView).text = ad.headline
                    (adView.headlineView as TextView).setSelected(true)
                } else {
                    (adView.headlineView as TextView).visibility = View.INVISIBLE
                }
            }
            // A missing body or call-to-action also goes INVISIBLE, so the layout keeps its shape.
            if (adView.getBodyView() != null) {
                if (ad.getBody() == null) {
                    adView.getBodyView()?.setVisibility(View.INVISIBLE)
                } else {
                    adView.getBodyView()?.setVisibility(View.VISIBLE)
                    (adView.getBodyView() as TextView).text = ad.getBody()
                }
            }
            if (adView.getCallToActionView() != null) {
                if (ad.getCallToAction() == null) {
                    adView.getCallToActionView()?.setVisibility(View.INVISIBLE)
                } else {
                    adView.getCallToActionView()?.setVisibility(View.VISIBLE)
                    (adView.getCallToActionView() as TextView).text = ad.getCallToAction()
                }
            }
            // A missing icon uses GONE, so the layout closes the gap.
            if (adView.getIconView() != null) {
                if (ad.getIcon() == null) {
                    adView.getIconView()?.setVisibility(View.GONE)
                } else {
                    (adView.getIconView() as ImageView).setImageDrawable(
                        if (ad.getIcon() != null) ad.getIcon()!!.getDrawable() else null
                    )
                    (adView.getIconView() as ImageView).setVisibility(View.VISIBLE)
                }
            }
            // Price and store views end up GONE in both branches; when a value exists the text is
            // still written to the hidden view.
            if (adView.getPriceView() != null) {
                if (ad.getPrice() == null) {
                    adView.getPriceView()?.setVisibility(View.GONE)
                } else {
                    adView.getPriceView()?.setVisibility(View.GONE)
                    (adView.getPriceView() as TextView).text = ad.getPrice()
                }
            }
            if (adView.getStoreView() != null) {
                if (ad.getStore() == null) {
                    adView.getStoreView()?.setVisibility(View.GONE)
                } else {
                    adView.getStoreView()?.setVisibility(View.GONE)
                    (adView.getStoreView() as TextView).text = ad.getStore()
                }
            }
            // The rating is copied when present, but the view is hidden in every case; the
            // advertiser view below follows the same pattern.
            if (adView.getStarRatingView() != null) {
                if (ad.getStarRating() != null) {
                    (adView.getStarRatingView() as RatingBar).rating = ad.getStarRating()!!
                        .toFloat()
                }
                adView.getStarRatingView()?.setVisibility(View.GONE)
            }
            if (adView.getAdvertiserView() != null) {
                if (ad.getAdvertiser() != null) {
                    (adView.getAdvertiserView() as TextView).text = ad.getAdvertiser()
                }
                adView.getAdvertiserView()?.setVisibility(View.GONE)
            }
            // Attached last, after every asset view is registered and filled.
            adView.setNativeAd(ad)
        } else {
            // With no ad the whole container is hidden, including the shimmer placeholder.
            nativeContainer.setVisibility(View.GONE)
        }
    }

}

// Stand-in for the Google Mobile Ads SDK native ads (see com/google/android/gms/ads/Ads.kt):
// AdLoader answers each request with one placeholder native ad whose assets are plain texts, and
// NativeAdView fills the asset views it is given.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.MediaAspectRatio
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.mainHandler
import com.google.android.gms.ads.placeholderLabel

class NativeAd internal constructor(val adUnitId: String) {
    abstract class Image {
        abstract val drawable: Drawable?
        abstract val uri: Uri?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }

    val headline: String? = "Placeholder ad"
    val body: String? = "An ad is shown here."
    val callToAction: String? = "Open"
    val advertiser: String? = "Advertiser"
    val store: String? = null
    val price: String? = null
    val starRating: Double? = null
    val icon: Image? = object : Image() {
        override val drawable: Drawable = ColorDrawable(Color.rgb(0xFF, 0xD5, 0x4F))
        override val uri: Uri? = null
    }
    val responseInfo = ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter", "placeholder")
    private var paidListener: OnPaidEventListener? = null
    var isDestroyed = false
        private set

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        paidListener = listener
    }

    fun destroy() {
        isDestroyed = true
    }

    internal fun recordImpression() {
        paidListener?.onPaidEvent(AdValue(0, "USD", 0))
    }
}

class NativeAdOptions private constructor(val adChoicesPlacement: Int, val mediaAspectRatio: MediaAspectRatio) {
    class Builder {
        private var placement = ADCHOICES_TOP_RIGHT
        private var ratio = MediaAspectRatio.UNKNOWN
        fun setAdChoicesPlacement(placement: Int) = apply { this.placement = placement }
        fun setMediaAspectRatio(ratio: MediaAspectRatio) = apply { this.ratio = ratio }
        fun build() = NativeAdOptions(placement, ratio)
    }

    companion object {
        const val ADCHOICES_TOP_LEFT = 0
        const val ADCHOICES_TOP_RIGHT = 1
        const val ADCHOICES_BOTTOM_RIGHT = 2
        const val ADCHOICES_BOTTOM_LEFT = 3
    }
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        addView(placeholderLabel(context, "Ad media"), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}

/** The view that holds a native ad's asset views; setNativeAd counts as the impression. */
class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var priceView: View? = null
    var starRatingView: View? = null
    var storeView: View? = null
    var advertiserView: View? = null
    var mediaView: MediaView? = null
    private var shownAd: NativeAd? = null

    fun getNativeAd(): NativeAd? = shownAd

    fun setNativeAd(ad: NativeAd) {
        shownAd = ad
        ad.recordImpression()
    }

    fun destroy() {
        shownAd = null
    }
}

class AdLoader private constructor(
    private val adUnitId: String,
    private val onLoaded: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?,
) {
    var isLoading = false
        private set

    fun loadAd(request: AdRequest) {
        isLoading = true
        mainHandler.post {
            isLoading = false
            onLoaded?.onNativeAdLoaded(NativeAd(adUnitId))
            adListener?.onAdLoaded()
            adListener?.onAdImpression()
        }
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var onLoaded: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { onLoaded = listener }
        fun withAdListener(listener: AdListener) = apply { adListener = listener }
        fun withNativeAdOptions(options: NativeAdOptions) = apply { }
        fun build() = AdLoader(adUnitId, onLoaded, adListener)
    }
}

// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
// An ad service is not rebuilt: each load answers at once on the main thread with a placeholder ad,
// and showing one draws a plain "Ad" placeholder and calls the code's callbacks (shown, impression,
// paid, dismissed) so the app's own ad flow runs. Only the members the app calls are here.
package com.google.android.gms.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

internal val mainHandler by lazy { Handler(Looper.getMainLooper()) }

internal fun placeholderLabel(context: Context, text: String = "Ad") = TextView(context).apply {
    this.text = text
    gravity = Gravity.CENTER
    setTextColor(Color.BLACK)
    setBackgroundColor(Color.rgb(0xFF, 0xD5, 0x4F))
}

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener?) {
        mainHandler.post {
            listener?.onInitializationComplete(object : InitializationStatus {
                override fun getAdapterStatusMap(): Map<String, AdapterStatus> = emptyMap()
            })
        }
    }
}

open class AdError(val code: Int, val message: String, val domain: String) {
    open val cause: AdError? get() = null
    override fun toString() = "AdError(code=$code, message=$message, domain=$domain)"
}

class LoadAdError(code: Int, message: String, domain: String, val responseInfo: ResponseInfo? = null) :
    AdError(code, message, domain)

class ResponseInfo(val mediationAdapterClassName: String?, val responseId: String?)

class AdValue(val precisionType: Int, val currencyCode: String, val valueMicros: Long)

fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}

class AdRequest private constructor(val networkExtras: Map<Class<*>, Bundle>) {
    class Builder {
        private val extras = LinkedHashMap<Class<*>, Bundle>()
        fun addNetworkExtrasBundle(adapterClass: Class<*>, bundle: Bundle) = apply { extras[adapterClass] = bundle }
        fun build() = AdRequest(extras)
    }

    companion object {
        const val ERROR_CODE_INTERNAL_ERROR = 0
        const val ERROR_CODE_INVALID_REQUEST = 1
        const val ERROR_CODE_NETWORK_ERROR = 2
        const val ERROR_CODE_NO_FILL = 3
    }
}

abstract class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

enum class MediaAspectRatio { UNKNOWN, ANY, LANDSCAPE, PORTRAIT, SQUARE }

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)
        @JvmField val MEDIUM_RECTANGLE = AdSize(300, 250)
        @JvmStatic fun getInlineAdaptiveBannerAdSize(width: Int, maxHeight: Int) = AdSize(width, maxHeight)
        @JvmStatic fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}

/** Banner: loadAd puts a placeholder in the view and reports a load and an impression. */
class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var onPaidEventListener: OnPaidEventListener? = null
    var responseInfo: ResponseInfo? = null
        private set
    private var size: AdSize? = null

    fun setAdSize(adSize: AdSize) {
        check(size == null) { "The ad size can only be set once on AdView." }
        size = adSize
    }

    fun getAdSize(): AdSize? = size

    fun loadAd(request: AdRequest) {
        mainHandler.post {
            removeAllViews()
            addView(placeholderLabel(context, "Ad banner"), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            responseInfo = ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter", "placeholder")
            adListener?.onAdLoaded()
            adListener?.onAdImpression()
            onPaidEventListener?.onPaidEvent(AdValue(0, "USD", 0))
        }
    }

    fun pause() {}
    fun resume() {}
    fun destroy() { removeAllViews() }
}

/** The activity the SDK shows full-screen ads in; the placeholder ads use a dialog instead. */
class AdActivity : Activity()

/** Shows a full-screen placeholder for a full-screen ad and runs its callback. */
internal fun showFullScreenPlaceholder(
    activity: Activity,
    callback: () -> FullScreenContentCallback?,
    paid: () -> OnPaidEventListener?,
    onClosed: () -> Unit = {},
) {
    if (activity.isFinishing || activity.isDestroyed) {
        callback()?.onAdFailedToShowFullScreenContent(AdError(1, "The ad can not be shown when app is not in foreground.", "com.google.android.gms.ads"))
        return
    }
    val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    val label = placeholderLabel(activity, "Ad\n(tap to close)")
    label.setOnClickListener { dialog.dismiss() }
    dialog.setContentView(label)
    dialog.setOnDismissListener {
        onClosed()
        callback()?.onAdDismissedFullScreenContent()
    }
    dialog.show()
    callback()?.onAdShowedFullScreenContent()
    callback()?.onAdImpression()
    paid()?.onPaidEvent(AdValue(0, "USD", 0))
}

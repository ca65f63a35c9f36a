// Stand-in for the Google Mobile Ads SDK interstitial (see com/google/android/gms/ads/Ads.kt):
// a load always succeeds with a placeholder ad, and show draws the placeholder full screen.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.mainHandler
import com.google.android.gms.ads.showFullScreenPlaceholder

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()

class InterstitialAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    var onPaidEventListener: OnPaidEventListener? = null
    val responseInfo = ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter", "placeholder")

    fun show(activity: Activity) {
        showFullScreenPlaceholder(activity, { fullScreenContentCallback }, { onPaidEventListener })
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            mainHandler.post { loadCallback.onAdLoaded(InterstitialAd(adUnitId)) }
        }
    }
}

// Stand-in for the Google Mobile Ads SDK app-open ad (see com/google/android/gms/ads/Ads.kt):
// a load always succeeds with a placeholder ad, and show draws the placeholder full screen.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.mainHandler
import com.google.android.gms.ads.showFullScreenPlaceholder

class AppOpenAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    var onPaidEventListener: OnPaidEventListener? = null
    val responseInfo = ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter", "placeholder")

    fun show(activity: Activity) {
        showFullScreenPlaceholder(activity, { fullScreenContentCallback }, { onPaidEventListener })
    }

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, loadCallback: AppOpenAdLoadCallback) {
            mainHandler.post { loadCallback.onAdLoaded(AppOpenAd(adUnitId)) }
        }
    }
}

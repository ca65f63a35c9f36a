package app.ads.nativead

import analytics.events.EventLogger
import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.delay

object NativeOB2AdManager {
    suspend fun loadOnBoardingAd(
        context: Context,
        adUnitId: String,
    ) {
        // Waits 250 ms before building the loader. If the calling coroutine is cancelled during
        // this wait, no request is made.
        delay(250)

        val adLoader =
            AdLoader
                .Builder(context, adUnitId)
                .forNativeAd(NativeAdLoadCallback())
                .withAdListener(NativeOnBoardingAdListener(context))
                .withNativeAdOptions(
                    NativeAdOptions
                        .Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build(),
                ).build()

        // Logged before loadAd, so each attempt is counted whether it then loads or fails.
        EventLogger.logEvent("ob_2_indicators_native_ad_load")
        adLoader.loadAd(AdRequest.Builder().build())
    }
}

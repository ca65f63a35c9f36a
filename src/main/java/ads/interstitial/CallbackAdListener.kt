package ads.interstitial

import ads.interstitial.InterstitialAdManager.InterstitialListener
import app.util.DebugLog

/**
 * onNoAd logs and runs the dismiss callback with false.
 */
class CallbackAdListener(val onImpressionCallback: () -> Unit, val onDismissCallback: (Boolean) -> Unit) : InterstitialListener {
    override fun onNoAd() {
        DebugLog.d("INTER_ISSUE_LOG", "onInterstitialAdNull error ")
        onDismissCallback.invoke(false)
    }

    override fun onImpression() {
        DebugLog.d("INTER_ISSUE_LOG", "onInterstitialAdImpression() export callback ")
        onImpressionCallback.invoke()
    }

    override fun onDismissed() {
        DebugLog.d("INTER_ISSUE_LOG", "onInterstitialAdDismissed() export callback ")
        // Passes true here; onNoAd calls onDismissCallback with false.
        onDismissCallback.invoke(true)
    }
}

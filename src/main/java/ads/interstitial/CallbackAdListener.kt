package ads.interstitial

import ads.interstitial.InterstitialAdManager.InterstitialListener
import app.util.DebugLog

/**
 * onNoAd only logs and runs neither callback.
 */
class CallbackAdListener(val onImpressionCallback: () -> Unit, val onDismissCallback: (Boolean) -> Unit) : InterstitialListener {
    override fun onNoAd() {
        DebugLog.d("INTER_ISSUE_LOG", "onInterstitialAdNull error ")
    }

    override fun onImpression() {
        DebugLog.d("INTER_ISSUE_LOG", "onInterstitialAdImpression() export callback ")
        onImpressionCallback.invoke()
    }

    override fun onDismissed() {
        DebugLog.d("INTER_ISSUE_LOG", "onInterstitialAdDismissed() export callback ")
        // Always passes true, and dismissal is the only path that calls onDismissCallback.
        onDismissCallback.invoke(true)
    }
}

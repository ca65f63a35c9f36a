/*
 * Adapts one no-argument callback to InterstitialListener, running it both when no ad shows and
 * when the ad is dismissed.
 */
package ads.interstitial

import ads.interstitial.InterstitialAdManager.InterstitialListener

class CompletionAdListener(val onCompleteCallback: () -> Unit) : InterstitialListener {

    override fun onNoAd() {
        onCompleteCallback.invoke()
    }

    override fun onDismissed() {
        onCompleteCallback.invoke()
    }
}

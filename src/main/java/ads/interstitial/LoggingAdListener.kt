/*
 * Implements InterstitialListener by only logging onNoAd, onImpression and onDismissed under
 * INTER_ISSUE_LOG; onError keeps the interface's empty default.
 */
package ads.interstitial

import ads.interstitial.InterstitialAdManager.InterstitialListener
import app.util.DebugLog

class LoggingAdListener : InterstitialListener {
   override fun onNoAd() {
       DebugLog.d("INTER_ISSUE_LOG", "onInterstitialAdNull error ")
   }

   override fun onImpression() {
       DebugLog.d("INTER_ISSUE_LOG", "onInterstitialAdImpression() export callback ")
   }

   override fun onDismissed() {
       DebugLog.d("INTER_ISSUE_LOG", "onInterstitialAdDismissed() export callback ")
   }
}

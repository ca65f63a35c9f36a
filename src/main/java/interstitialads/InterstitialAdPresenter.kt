package interstitialads

import ads.interstitial.InterstitialAdManager
import ads3.AdPlacements
import androidx.activity.ComponentActivity

/**
 * Shows the loaded interstitial over the activity: [onShown] once it is on screen, then
 * onResult(true) when it closes; onResult(false) when there is no ad or it fails.
 */
object InterstitialAdPresenter {
    fun show(activity: ComponentActivity, onResult: (Boolean) -> Unit, onShown: () -> Unit) {
        val adId = with(AdPlacements) { activity.interstitialUnitId(true) }
        InterstitialAdManager.showInterstitialAd(activity, adId, "editor_export", object : InterstitialAdManager.InterstitialListener {
            override fun onImpression() = onShown()
            override fun onDismissed() = onResult(true)
            override fun onNoAd() = onResult(false)
            override fun onError(reason: String) = onResult(false)
        })
    }
}

/*
 * Shared state for the rewarded interstitial flow: the cached ad, the load flags read by
 * RewardedInterstitialLoadCallback, and a main-looper handler whose pending messages that callback
 * clears.
 */
package ads.rewarded

import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

object RewardedInterstitialHolder {

    val AD_TAG = "reward_ad"

    var interstitialAd: RewardedInterstitialAd? = null

    var loading = false
    var loaded = false

    val mainHandler = Handler(Looper.getMainLooper())
}

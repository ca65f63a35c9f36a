/*
 * Holds the state shared by the rewarded load and show listeners: the ad, the load flags and a
 * main-thread handler.
 */
package app.callbacks2

import android.os.Handler
import android.os.Looper
import com.applovin.mediation.ads.MaxRewardedAd

internal object RewardedAdState {
  var rewardedAd: MaxRewardedAd? = null
  var isLoadFinished = false
  var isCancelled = false
  val mainHandler = Handler(Looper.getMainLooper())
}

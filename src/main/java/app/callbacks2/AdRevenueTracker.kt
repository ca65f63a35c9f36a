package app.callbacks2

import app.analytics3.AppsFlyerHelper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxReward

internal class AdRevenueTracker(
    private val ad: MaxAd,
    private val reward: MaxReward,
    private val placement: String
) : MaxAdRevenueListener {
  /**
   * The network name falls back to "applovin" when null. The logged value is the amount of the
   * reward that created this tracker.
   */
  override fun onAdRevenuePaid(impressionData: MaxAd) {
    val networkName = ad.networkName ?: "applovin"
    AppsFlyerHelper.logAdImpressionDebounced(
        networkName,
        impressionData.adUnitId,
        "rewarded",
        reward.amount.toDouble(),
        "US",
        placement)
  }
}

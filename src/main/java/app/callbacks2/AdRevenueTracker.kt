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
   * The network name falls back to "applovin" when null. The logged value is the revenue
   * reported for the impression.
   */
  override fun onAdRevenuePaid(impressionData: MaxAd) {
    val networkName = ad.networkName ?: "applovin"
    AppsFlyerHelper.logAdImpressionDebounced(
        networkName,
        impressionData.adUnitId,
        "rewarded",
        impressionData.revenue,
        "US",
        placement)
  }
}

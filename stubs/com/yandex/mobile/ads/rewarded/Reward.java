// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: the reward a rewarded ad
// grants (ads/rewarded/adapter/RewardItemAdapter). An ad service is not rebuilt.
package com.yandex.mobile.ads.rewarded;

public interface Reward {
    int getAmount();

    String getType();
}

// Stand-in for the AppLovin MAX SDK (see ads/MaxRewardedAd.java).
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();
}

// Stand-in for the AppLovin MAX SDK, which no registry here serves (see ads/MaxRewardedAd.java):
// the ad that the listeners are handed.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    double getRevenue();
}

// Stand-in for the AppLovin MAX SDK (see ads/MaxRewardedAd.java).
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}

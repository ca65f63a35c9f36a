// Stand-in for the Google Mobile Ads SDK (see ../Placeholders.kt): the rewarded interstitial ad,
// with the members the app's paid-event handler reads. Nothing in the build loads one yet.
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.ResponseInfo;

public class RewardedInterstitialAd {
    private final String adUnitId;

    private RewardedInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() { return adUnitId; }
    public ResponseInfo getResponseInfo() { return new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter", "placeholder"); }
    public long getPlacementId() { return 0L; }
}

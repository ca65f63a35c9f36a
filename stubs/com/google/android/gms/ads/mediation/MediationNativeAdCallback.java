// Stand-in for the Google Mobile Ads SDK (see ../Placeholders.kt): the callback a mediation native ad
// reports its events to (app/ads/mediation/AdEventForwarder).
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback {
    void reportAdImpression();

    void reportAdClicked();

    void onAdOpened();

    void onAdLeftApplication();
}

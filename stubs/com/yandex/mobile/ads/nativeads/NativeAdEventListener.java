// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: the listener of a native
// ad's events (app/ads/mediation/AdEventForwarder).
package com.yandex.mobile.ads.nativeads;

import com.yandex.mobile.ads.common.ImpressionData;

public interface NativeAdEventListener {
    void onImpression(ImpressionData impressionData);

    void onAdClicked();
}

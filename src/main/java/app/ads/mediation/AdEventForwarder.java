/*
 * Forwards Yandex native ad events to an AdMob mediation callback. An impression is reported as an
 * impression. A click is reported as a click, then as an opened ad, then as leaving the
 * application.
 */
package app.ads.mediation;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.nativeads.NativeAdEventListener;

public final class AdEventForwarder implements NativeAdEventListener {
    public final MediationNativeAdCallback callback;

    @Override // com.yandex.mobile.ads.nativeads.NativeAdEventListener
    public void onImpression(ImpressionData impressionData) {
        this.callback.reportAdImpression();
    }


    public AdEventForwarder(MediationNativeAdCallback mediationNativeAdCallback) {
        this.callback = mediationNativeAdCallback;
    }

    @Override // com.yandex.mobile.ads.nativeads.NativeAdEventListener
    public void onAdClicked() {
        this.callback.reportAdClicked();
        // Each click also raises open and leave-application, in that order, right after the click
        // report.
        this.callback.onAdOpened();
        this.callback.onAdLeftApplication();
    }
}

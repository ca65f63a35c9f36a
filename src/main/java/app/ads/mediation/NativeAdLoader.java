/*
 * Reports the result of a Yandex native ad load to an AdMob mediation load callback. A failure is
 * converted to an AdMob error by ErrorMapper. On success, the factory maps the ad using the stored
 * context and extras, and the mapper is handed to onSuccess. The native callback that onSuccess
 * returns is then attached to the ad through AdEventForwarder, so later impressions and clicks
 * reach AdMob.
 */
package app.ads.mediation;

import android.content.Context;
import android.os.Bundle;

import app.ads.errors.ErrorMapper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.YandexNativeAdMappersFactory;

import java.lang.ref.WeakReference;

public final class NativeAdLoader implements NativeAdLoadListener {
    public final WeakReference<Context> contextRef;
    public final ErrorMapper errorMapper;
    public final Bundle extras;
    public final YandexNativeAdMappersFactory mapperFactory;
    public final MediationAdLoadCallback loadCallback;

    public NativeAdLoader(Context context, MediationAdLoadCallback mediationAdLoadCallback, Bundle bundle) {
        YandexNativeAdMappersFactory yandexNativeAdMappersFactory = new YandexNativeAdMappersFactory(null, null, null, 7, null);
        ErrorMapper errorMapper = new ErrorMapper();
        this.loadCallback = mediationAdLoadCallback;
        this.extras = bundle;
        this.mapperFactory = yandexNativeAdMappersFactory;
        this.errorMapper = errorMapper;
        // The context is held only weakly, so a pending load does not keep it alive. onAdLoaded
        // has to handle it having been collected.
        this.contextRef = new WeakReference<>(context);
    }

    @Override // com.yandex.mobile.ads.nativeads.NativeAdLoadListener
    public void onAdFailedToLoad(AdRequestError adRequestError) {
        AdError errorAd = ErrorMapper.getErrorAd(adRequestError);
        this.loadCallback.onFailure(errorAd);
    }

    @Override // com.yandex.mobile.ads.nativeads.NativeAdLoadListener
    public void onAdLoaded(NativeAd nativeAd) {
        Context context = (Context) this.contextRef.get();
        // Without a live context the ad cannot be mapped, so the load is reported as a failure
        // with code 0 instead of a success.
        if (context == null) {
            this.errorMapper.getClass();
            this.loadCallback.onFailure(new AdError(0, "Failed to load ad", "com.yandex.mobile.ads"));
            return;
        }
        // The mapper gets the same extras Bundle passed to the constructor.
        Object result = this.loadCallback.onSuccess(this.mapperFactory.createAdMapper(context, nativeAd, this.extras));
        MediationNativeAdCallback mediationNativeAdCallback = (MediationNativeAdCallback) result;
        // onSuccess may return null. In that case no event listener is set, and impressions and
        // clicks for this ad are not forwarded.
        if (mediationNativeAdCallback != null) {
            nativeAd.setNativeAdEventListener(new AdEventForwarder(mediationNativeAdCallback));
        }
    }
}

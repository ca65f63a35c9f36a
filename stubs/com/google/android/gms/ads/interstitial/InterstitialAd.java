// Stand-in for the Google Mobile Ads SDK (see ../Placeholders.kt): a load always succeeds with a
// placeholder ad, and show draws the placeholder full screen and runs the content callback.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.Placeholders;
import com.google.android.gms.ads.ResponseInfo;

public class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        Placeholders.getMainHandler().post(() -> loadCallback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public String getAdUnitId() { return adUnitId; }
    public ResponseInfo getResponseInfo() { return new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter", "placeholder"); }
    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    /** The placeholder always fills the screen, so immersive mode changes nothing here. */
    public void setImmersiveMode(boolean immersiveMode) {}

    public void show(Activity activity) {
        Placeholders.showFullScreenPlaceholder(activity, fullScreenContentCallback, onPaidEventListener);
    }
}

// Stand-in for the Google Mobile Ads SDK banner (see Placeholders.kt): loadAd puts a placeholder in
// the view and reports a load, an impression and a paid event of zero.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private AdSize adSize;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }
    public ResponseInfo getResponseInfo() { return responseInfo; }
    public AdSize getAdSize() { return adSize; }

    public void setAdSize(AdSize adSize) {
        if (this.adSize != null) {
            throw new IllegalStateException("The ad size can only be set once on AdView.");
        }
        this.adSize = adSize;
    }

    /**
     * The ad size and ad unit id are not checked here, unlike the SDK, which throws
     * IllegalStateException when either is unset; the request is ignored.
     */
    public void loadAd(AdRequest request) {
        Placeholders.getMainHandler().post(() -> {
            removeAllViews();
            addView(Placeholders.placeholderLabel(getContext(), "Ad banner"),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            responseInfo = new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter", "placeholder");
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(new AdValue(0, "USD", 0));
            }
        });
    }

    /**
     * Empty here, while the SDK pauses the banner's refresh and activity.
     */
    public void pause() {}

    public void resume() {}

    public void destroy() {
        removeAllViews();
    }
}

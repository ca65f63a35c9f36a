// Stand-in for the Google Mobile Ads SDK native ad (see ../Placeholders.kt): a
// placeholder ad whose assets are plain texts and a plain colour icon.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/**
 * This class is concrete with a public constructor here, while the SDK's NativeAd is abstract and
 * its instances come from a loader.
 */
public class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    private final String adUnitId;
    private OnPaidEventListener paidListener;
    private AdListener adListener;
    private boolean impressionRecorded;
    private boolean destroyed;
    private final Image icon = new Image() {
        private final Drawable drawable = new ColorDrawable(Color.rgb(0xFF, 0xD5, 0x4F));

        @Override
        public Drawable getDrawable() {
            return drawable;
        }

        @Override
        public Uri getUri() {
            return null;
        }
    };

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Placeholder ad";
    }

    public String getBody() {
        return "An ad is shown here.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getAdvertiser() {
        return "Advertiser";
    }

    public String getStore() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public Image getIcon() {
        return icon;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter", "placeholder");
    }

    public long getPlacementId() {
        return 0L;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Only sets the flag here, while the SDK's destroy releases the ad's resources.
     */
    public void destroy() {
        destroyed = true;
    }

    /** Set by the loader that delivered this ad, so that showing it reports to that listener. */
    public void attachAdListener(AdListener listener) {
        adListener = listener;
    }

    /** The first time the ad is put in a view counts as its impression. */
    void recordImpression() {
        if (impressionRecorded) return;
        impressionRecorded = true;
        if (adListener != null) {
            adListener.onAdImpression();
        }
        if (paidListener != null) {
            // This is always zero USD here, while the SDK reports the ad's estimated earnings.
            paidListener.onPaidEvent(new AdValue(0, "USD", 0));
        }
    }
}

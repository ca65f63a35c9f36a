// Stand-in for the AppLovin MAX SDK, which no registry here serves. An ad service is not rebuilt:
// loadAd answers on the main thread with a placeholder ad, and showAd draws a full-screen "Ad"
// placeholder; closing it counts as watching the ad to its end, so the listener hears of the
// display, the revenue (zero), the reward and then the close, as the app's rewarded flow expects.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private final MaxAd ad;
    private MaxRewardedAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.ad = new MaxAd() {
            @Override public String getAdUnitId() { return adUnitId; }
            @Override public String getNetworkName() { return "AppLovin"; }
            @Override public double getRevenue() { return 0; }
        };
    }

    /** One instance per ad unit, as the SDK keeps them. */
    public static synchronized MaxRewardedAd getInstance(String adUnitId) {
        MaxRewardedAd instance = INSTANCES.get(adUnitId);
        if (instance == null) {
            instance = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, instance);
        }
        return instance;
    }

    public String getAdUnitId() { return adUnitId; }
    public boolean isReady() { return ready; }
    public void setListener(MaxRewardedAdListener listener) { this.listener = listener; }
    public void setRevenueListener(MaxAdRevenueListener listener) { this.revenueListener = listener; }

    public void loadAd() {
        MAIN.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public void showAd(Activity activity) {
        MAIN.post(() -> {
            if (!ready || activity.isFinishing() || activity.isDestroyed()) {
                if (listener != null) listener.onAdDisplayFailed(ad, () -> "The ad is not ready or the activity is gone.");
                return;
            }
            ready = false;
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            TextView label = new TextView(activity);
            label.setText("Ad\n(tap to close)");
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.BLACK);
            label.setBackgroundColor(Color.rgb(0xFF, 0xD5, 0x4F));
            label.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(label);
            dialog.setOnDismissListener(d -> {
                if (listener != null) {
                    listener.onUserRewarded(ad, new MaxReward() {
                        @Override public String getLabel() { return "reward"; }
                        @Override public int getAmount() { return 1; }
                    });
                    listener.onAdHidden(ad);
                }
            });
            dialog.show();
            if (listener != null) listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        });
    }
}

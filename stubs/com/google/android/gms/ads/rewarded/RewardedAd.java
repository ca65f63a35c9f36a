// Stand-in for the Google Mobile Ads SDK (see ../Placeholders.kt): a load always succeeds with a
// placeholder ad; show draws it full screen (showRewardedPlaceholder), and closing it counts as
// watching it to the end: the reward is earned, then the ad is dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.Placeholders;
import com.google.android.gms.ads.ResponseInfo;

public class RewardedAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** How long a load takes, as a network's does (0: at the next turn of the main loop); a test may set it. */
    public static long loadMillis = 0;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        Placeholders.getMainHandler().postDelayed(() -> loadCallback.onAdLoaded(new RewardedAd(adUnitId)), loadMillis);
    }

    public String getAdUnitId() { return adUnitId; }
    public ResponseInfo getResponseInfo() { return new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter", "placeholder"); }
    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Placeholders.showRewardedPlaceholder(activity, this::getFullScreenContentCallback, this::getOnPaidEventListener, rewardListener);
    }
}

// Stand-in for the Google Mobile Ads SDK (see ../Placeholders.kt): the rewarded interstitial ad.
// A load always succeeds with a placeholder ad; show works as RewardedAd's does: the placeholder
// shows on the next main-loop turn, and closing it earns the reward, then dismisses the ad.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.Placeholders;
import com.google.android.gms.ads.ResponseInfo;

public class RewardedInterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    private RewardedInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback loadCallback) {
        Placeholders.getMainHandler().post(() -> loadCallback.onAdLoaded(new RewardedInterstitialAd(adUnitId)));
    }

    public String getAdUnitId() { return adUnitId; }
    public ResponseInfo getResponseInfo() { return new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter", "placeholder"); }
    public long getPlacementId() { return 0L; }
    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Placeholders.showRewardedPlaceholder(activity, this::getFullScreenContentCallback, this::getOnPaidEventListener, rewardListener);
    }
}

// Stand-in for the Google Mobile Ads SDK (see ../Placeholders.kt): a load always succeeds with a
// placeholder ad. show draws the placeholder full screen on the next main-loop turn (the real SDK
// shows asynchronously too, so a content callback set right after show is the one called);
// closing the placeholder counts as watching it to the end: the reward is earned, then the ad is
// dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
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

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        Placeholders.getMainHandler().post(() -> loadCallback.onAdLoaded(new RewardedAd(adUnitId)));
    }

    public String getAdUnitId() { return adUnitId; }
    public ResponseInfo getResponseInfo() { return new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter", "placeholder"); }
    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Placeholders.getMainHandler().post(() -> Placeholders.showFullScreenPlaceholder(activity, new RewardingCallback(this, rewardListener), null));
    }

    /**
     * Hands each event to the ad's callbacks as they are set at that moment: the paid event
     * follows the impression, and the reward is earned just before dismissal.
     */
    private static final class RewardingCallback extends FullScreenContentCallback {
        private final RewardedAd ad;
        private final OnUserEarnedRewardListener rewardListener;

        RewardingCallback(RewardedAd ad, OnUserEarnedRewardListener rewardListener) {
            this.ad = ad;
            this.rewardListener = rewardListener;
        }

        private FullScreenContentCallback target() {
            FullScreenContentCallback callback = ad.fullScreenContentCallback;
            return callback != null ? callback : new FullScreenContentCallback() {};
        }

        @Override public void onAdShowedFullScreenContent() { target().onAdShowedFullScreenContent(); }
        @Override public void onAdClicked() { target().onAdClicked(); }
        @Override public void onAdFailedToShowFullScreenContent(AdError error) { target().onAdFailedToShowFullScreenContent(error); }

        @Override
        public void onAdImpression() {
            target().onAdImpression();
            if (ad.onPaidEventListener != null) ad.onPaidEventListener.onPaidEvent(new AdValue(0, "USD", 0));
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem() {
                    @Override public String getType() { return "reward"; }
                    @Override public int getAmount() { return 1; }
                });
            }
            target().onAdDismissedFullScreenContent();
        }
    }
}

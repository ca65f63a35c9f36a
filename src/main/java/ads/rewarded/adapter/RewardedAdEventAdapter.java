/*
 * Turns Yandex rewarded-ad events into calls on a Google Mobile Ads mediation callback. Most
 * events map to one callback call. `onAdShown` reports both the ad opening and the video start. A
 * show failure becomes a Google `AdError`. An earned reward is wrapped in a `RewardItemAdapter`,
 * so the mediation side reads amount and type through it.
 */
package ads.rewarded.adapter;

import ads.errors.ErrorCodes;
import ads.errors.ErrorMapper;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

public final class RewardedAdEventAdapter implements RewardedAdEventListener {

    public final MediationRewardedAdCallback mediationCallback;
    public final ErrorMapper errorMapper;

    public RewardedAdEventAdapter(
            MediationRewardedAdCallback mediationCallback,
            ErrorMapper errorMapper
    ) {
        this.mediationCallback = mediationCallback;
        this.errorMapper = errorMapper;
    }

    @Override
    public final void onAdClicked() {
        mediationCallback.reportAdClicked();
    }

    @Override
    public final void onAdDismissed() {
        mediationCallback.onAdClosed();
    }

    @Override
    public final void onAdFailedToShow(AdError error) {
        // The Google error takes its code from `ErrorCodes.toGoogleCode`, keeps the Yandex
        // description as its message, and uses the Yandex SDK package name as its domain.
        com.google.android.gms.ads.AdError gmaError = new com.google.android.gms.ads.AdError(
                ErrorCodes.toGoogleCode(null), error.getDescription(), "com.yandex.mobile.ads");
        mediationCallback.onAdFailedToShow(gmaError);
    }

    @Override
    public final void onAdImpression(ImpressionData impressionData) {
        // The impression data is not forwarded; only the impression itself is reported.
        mediationCallback.reportAdImpression();
    }

    @Override
    public final void onAdShown() {
        // One shown event produces two callback calls, opened first and video start second.
        mediationCallback.onAdOpened();
        mediationCallback.onVideoStart();
    }

    @Override
    public final void onRewarded(Reward reward) {
        // A new wrapper is made for each reward, so the mediation side sees this reward's amount
        // and type.
        RewardItemAdapter rewardItemAdapter = new RewardItemAdapter(reward);
        mediationCallback.onUserEarnedReward(rewardItemAdapter);
    }
}

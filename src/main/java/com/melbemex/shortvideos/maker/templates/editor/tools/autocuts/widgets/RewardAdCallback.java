/*
 * Handles the result of a rewarded ad show. The global ad-requested flag is reset first. On
 * success the ad-loaded flag is also reset, the reward action runs and onResult gets true. On
 * failure it sets the loading and interstitial-result states to true, stores a localized
 * insufficient-ad message and passes false to onResult.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.R;

import ads2.FloatPacker;

import app.util.DebugLog;

import app.util.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RewardAdCallback implements Function1 {
    public final MutableState<Boolean> $isLoading;
    public final MutableState<Boolean> $showInterstitialResult;
    public final Function1<? super Boolean, Unit> $onResult;
    public final MutableState<String> $rewardShownInsufficient;
    public final Function0<Unit> $onRewardGranted;

    public RewardAdCallback(Function0<Unit> onRewardGranted, Function1<? super Boolean, Unit> onResult, MutableState<Boolean> isLoading, MutableState<Boolean> showInterstitialResult, MutableState<String> rewardShownInsufficient) {
        this.$onRewardGranted = onRewardGranted;
        this.$onResult = onResult;
        this.$isLoading = isLoading;
        this.$showInterstitialResult = showInterstitialResult;
        this.$rewardShownInsufficient = rewardShownInsufficient;
    }

    @Override
    public final Object invoke(Object p1) {
        boolean booleanValue = ((Boolean) p1).booleanValue();
        // This runs before the branch, so both outcomes leave adRequested false.
        FloatPacker.INSTANCE.setAdRequested(false);
        Function1 callback = this.$onResult;
        if (booleanValue) {
            FloatPacker.INSTANCE.setAdLoaded(false);
            DebugLog.write("EXPORT_FLOW_LOG", "Reward gained: Resetting ad requested/loaded flags.");
            // The reward action runs before onResult, so anything onResult starts comes after the
            // reward has been granted.
            this.$onRewardGranted.invoke();
            callback.invoke(Boolean.TRUE);
        } else {
            this.$isLoading.setValue(Boolean.TRUE);
            this.$showInterstitialResult.setValue(Boolean.TRUE);
            // The message is looked up from string resources again on each failure.
            String message = UiUtils.getStringRes(R.string.insufficient_ad_loaded);
            this.$rewardShownInsufficient.setValue(message);
            callback.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Handles the boolean result of a rewarded ad and reports it onward through onResult. Both
 * outcomes first clear the requested flag on FloatPacker.INSTANCE. On true, the loaded flag there
 * is cleared as well, onRewardGained runs, and onResult receives true. On false, three local
 * states are set (isAdRequested and isAdLoaded to true, errorMessage to a string resource) and
 * onResult receives false.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.MutableState;

import ads2.FloatPacker;

import app.util.DebugLog;
import app.util.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RewardAdCallback implements Function1 {
    public final Function0 onRewardGained;
    public final Function1 onResult;
    public final MutableState isAdRequested;
    public final MutableState errorMessage;
    public final MutableState isAdLoaded;

    public RewardAdCallback(Function0 onRewardGained, Function1 onResult, MutableState isAdRequested, MutableState isAdLoaded, MutableState errorMessage) {
        this.onRewardGained = onRewardGained;
        this.onResult = onResult;
        this.isAdRequested = isAdRequested;
        this.isAdLoaded = isAdLoaded;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object invoke(Object p0) {
        boolean booleanValue = ((Boolean) p0).booleanValue();
        FloatPacker.INSTANCE.setAdRequested(false);
        if (booleanValue) {
            FloatPacker.INSTANCE.setAdLoaded(false);
            DebugLog.write("EXPORT_FLOW_LOG", "Reward gained: Resetting ad requested/loaded flags.");
            // Runs before onResult, so the reward is applied before the caller learns of the
            // success.
            this.onRewardGained.invoke();
            this.onResult.invoke(Boolean.TRUE);
        } else {
            this.isAdRequested.setValue(Boolean.TRUE);
            this.isAdLoaded.setValue(Boolean.TRUE);
            this.errorMessage.setValue(UiUtils.getStringRes(2131953041));
            this.onResult.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Reacts to the result of showing a rewarded ad during export. False hands over to
 * ExportScreenKtKt.showInterstitialFallback with the same context and view model. True clears the
 * loaded flag on FloatPacker.INSTANCE and marks the ad as completed.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import android.content.Context;

import ads2.FloatPacker;

import app.util.DebugLog;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RewardedAdResultHandler implements Function1 {
    public final Context context;
    public final UIStateControlsViewModel uiStateViewModel;

    public RewardedAdResultHandler(Context context, UIStateControlsViewModel uIStateControlsViewModel) {
        this.context = context;
        this.uiStateViewModel = uIStateControlsViewModel;
    }

    @Override
    public final Object invoke(Object success) {
        boolean result = ((Boolean) success).booleanValue();
        DebugLog.write("EXPORT_FLOW_LOG", "Rewarded ad show result: " + result);
        if (!result) {
            ExportScreenKtKt.showInterstitialFallback(this.context, this.uiStateViewModel);
        } else {
            // Cleared before isAdCompleted is set, so code that reacts to completion already finds
            // the loaded flag false.
            FloatPacker.INSTANCE.setAdLoaded(false);
            this.uiStateViewModel.isAdCompleted.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Reacts to a rewarded ad's show result and logs it under the export-flow tag. A shown ad resets
 * the global ad-loaded flag and marks the view model's ad as completed. A failed show falls back
 * to showInterstitialFallback with the same context and view model.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import android.content.Context;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.ExportScreenKtKt;

import ads2.FloatPacker;

import app.util.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RewardedAdResultHandler implements Function1 {
    public final Context $context;
    public final UIStateControlsViewModel $viewModel;

    public RewardedAdResultHandler(Context context, UIStateControlsViewModel viewModel) {
        this.$context = context;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        boolean booleanValue = ((Boolean) p1).booleanValue();
        DebugLog.write("EXPORT_FLOW_LOG", "Rewarded ad show result: " + booleanValue);
        // Neither branch changes any loading state.
        if (booleanValue) {
            FloatPacker.INSTANCE.setAdLoaded(false);
            this.$viewModel.isAdCompleted.setValue(Boolean.TRUE);
        } else {
            ExportScreenKtKt.showInterstitialFallback(this.$context, this.$viewModel);
        }
        return Unit.INSTANCE;
    }
}

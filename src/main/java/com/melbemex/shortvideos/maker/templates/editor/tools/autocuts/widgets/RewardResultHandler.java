/*
 * Applies a reward result. True resets the global ad-loaded flag and marks the ad completed in the
 * view model, and in either case the loading state is cleared.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import ads2.FloatPacker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RewardResultHandler implements Function1 {
    public final MutableState<Boolean> $isLoading;
    public final UIStateControlsViewModel $viewModel;

    public RewardResultHandler(UIStateControlsViewModel viewModel, MutableState<Boolean> isLoading) {
        this.$viewModel = viewModel;
        this.$isLoading = isLoading;
    }

    @Override
    public final Object invoke(Object p1) {
        if (((Boolean) p1).booleanValue()) {
            FloatPacker.INSTANCE.setAdLoaded(false);
            this.$viewModel.isAdCompleted.setValue(Boolean.TRUE);
        }
        // This sits outside the if, so a false result clears loading without marking the ad
        // completed.
        this.$isLoading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

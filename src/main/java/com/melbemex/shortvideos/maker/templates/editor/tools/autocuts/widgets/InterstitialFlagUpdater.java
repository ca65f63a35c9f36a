/*
 * Records the result of an interstitial attempt in shared Compose state and in two view models.
 * The result always goes into showInterstitialResult, and export is marked as finished in every
 * case.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InterstitialFlagUpdater implements Function1 {
    public final OthersUIStateControlsViewModel $othersViewModel;
    public final MutableState<Boolean> $showInterstitialResult;
    public final UIStateControlsViewModel $viewModel;
    public final MutableState<Boolean> isLoading;

    public InterstitialFlagUpdater(MutableState<Boolean> showInterstitialResult, UIStateControlsViewModel viewModel, OthersUIStateControlsViewModel othersViewModel, MutableState<Boolean> isLoading) {
        this.$showInterstitialResult = showInterstitialResult;
        this.$viewModel = viewModel;
        this.$othersViewModel = othersViewModel;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke(Object p1) {
        boolean booleanValue = ((Boolean) p1).booleanValue();
        this.$showInterstitialResult.setValue(Boolean.valueOf(booleanValue));
        // A shown ad sets rewardReady. A failed one instead clears the loading state and
        // adRequested and leaves rewardReady as it was.
        if (booleanValue) {
            this.$viewModel.rewardReady.setValue(Boolean.TRUE);
        } else {
            this.isLoading.setValue(Boolean.FALSE);
            this.$viewModel.adRequested.setValue(Boolean.FALSE);
        }
        // This runs after both branches, so isExporting ends false whether or not the ad was
        // shown.
        this.$othersViewModel.isExporting().setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

/*
 * Handles a click on Watch Ad in the export flow. It first hides the export state, then picks one
 * of three paths from shared flags. If isLoadingState is true it calls handleNonPremiumAccess with
 * a RewardedAdResultHandler. Otherwise, if the ad has failed, it goes straight to the interstitial
 * fallback. Otherwise it shows loading and starts a coroutine that waits on the same states.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import android.content.Context;

import androidx.compose.runtime.s0_2;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import coroutines.BuildersKt;
import coroutines.CoroutineScope;

import app.dispatch.DispatchSupplier;

import app.util.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WatchAdClickHandler implements Function0 {
    public final CoroutineScope $scope;
    public final s0_2 $showExport;
    public final s0_2 $showReward;
    public final s0_2<Boolean> isAdFailed;
    public final s0_2<Boolean> isAdLoaded;
    public final s0_2<Boolean> isAdRequested;
    public final s0_2<Boolean> isLoading;
    public final s0_2<Boolean> isLoadingState;
    public final Context $context;
    public final UIStateControlsViewModel $viewModel;

    public WatchAdClickHandler(s0_2<Boolean> isLoadingState, Context context, s0_2<Boolean> isAdFailed, s0_2<Boolean> isAdRequested, UIStateControlsViewModel viewModel, s0_2<Boolean> isLoading, CoroutineScope scope, s0_2<Boolean> showExport, s0_2<Boolean> isAdLoaded, s0_2<Boolean> showReward) {
        this.isLoadingState = isLoadingState;
        this.$context = context;
        this.isAdFailed = isAdFailed;
        this.isAdRequested = isAdRequested;
        this.$viewModel = viewModel;
        this.isLoading = isLoading;
        this.$scope = scope;
        this.$showExport = showExport;
        this.isAdLoaded = isAdLoaded;
        this.$showReward = showReward;
    }

    @Override
    public final Object invoke() {
        // This is cleared before the branch, so every path starts with the export state hidden.
        this.$showExport.setValue(Boolean.FALSE);
        // isLoadingState is tested first, so this path is taken even when isAdFailed is also true.
        if (((Boolean) this.isLoadingState.getValue()).booleanValue()) {
            DebugLog.write("EXPORT_FLOW_LOG", "Watch Ad clicked: Ad already loaded, showing now.");
            // The RewardedAdResultHandler handles the show result, and the DispatchSupplier is
            // built over isLoadingState and showReward.
            AutoCutsExportKt.handleNonPremiumAccess(((Boolean) this.isAdLoaded.getValue()).booleanValue(), this.$context, ((Boolean) this.isLoadingState.getValue()).booleanValue(), this.isAdFailed, this.isAdRequested, this.$viewModel.interstitialVisible, new RewardedAdResultHandler(this.$context, this.$viewModel), new DispatchSupplier(1, this.isLoadingState, this.$showReward));
        } else if (((Boolean) this.isAdFailed.getValue()).booleanValue()) {
            DebugLog.write("EXPORT_FLOW_LOG", "Watch Ad clicked: Ad already failed, falling back to inter.");
            AutoCutsExportKt.showInterstitialFallback(this.$context, this.$viewModel);
        } else {
            DebugLog.write("EXPORT_FLOW_LOG", "Watch Ad clicked: Ad still loading, showing loading UI.");
            // Loading is set before launch is called, so it is already true when the coroutine
            // starts.
            this.isLoading.setValue(Boolean.TRUE);
            // The coroutine gets the same state objects this handler reads, so any change it makes
            // shows in the next click's checks.
            BuildersKt.launch$default(this.$scope, null, null, new TopActionBarAdWaitCoroutine(this.isLoadingState, this.isAdFailed, this.isLoading, this.$context, this.isAdRequested, this.$viewModel, this.isAdLoaded, this.$showReward, null), 3);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Click handler for a watch-ad button in an export flow, branching on ad state held in shared
 * MutableState objects. With the ad loaded, it hands the current flags, the dialog-visibility
 * state, a RewardedAdResultHandler and a DispatchSupplier to ExportScreenKtKt.handleAdLoadResult.
 * With the load failed, it falls back to an interstitial through showInterstitialFallback.
 * Otherwise it raises a loading state and launches an AwaitRewardedAdJob in the given coroutine
 * scope with the same states. Each path writes one DebugLog line under the EXPORT_FLOW_LOG tag.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.DebugLog;
import app.dispatch.DispatchSupplier;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class WatchAdAction implements Function0 {
    public final MutableState adLoaded;
    public final Context context;
    public final MutableState adFailed;
    public final MutableState showInterstitial;
    public final UIStateControlsViewModel uiState;
    public final MutableState adLoading;
    public final CoroutineScope scope;
    public final MutableState isWaiting;
    public final MutableState adShown;
    public final MutableState waitDone;

    public WatchAdAction(MutableState adLoaded,
                         Context context,
                         MutableState adFailed,
                         MutableState showInterstitial,
                         UIStateControlsViewModel uiState,
                         MutableState adLoading,
                         CoroutineScope scope,
                         MutableState isWaiting,
                         MutableState adShown,
                         MutableState waitDone) {
        this.adLoaded = adLoaded;
        this.context = context;
        this.adFailed = adFailed;
        this.showInterstitial = showInterstitial;
        this.uiState = uiState;
        this.adLoading = adLoading;
        this.scope = scope;
        this.isWaiting = isWaiting;
        this.adShown = adShown;
        this.waitDone = waitDone;
    }

    @Override
    public final Object invoke() {
        Boolean falseValue = Boolean.FALSE;
        // isWaiting is cleared on every click, before any branch is chosen.
        this.isWaiting.setValue(falseValue);
        // Unboxing throws if adLoaded holds null; loaded is checked first, so a state where both
        // loaded and failed are true takes the loaded branch.
        boolean loaded = (Boolean) this.adLoaded.getValue();
        if (loaded) {
            DebugLog.write("EXPORT_FLOW_LOG", "Watch Ad clicked: Ad already loaded, showing now.");
            // adShown and adLoaded are passed as their current values, while adFailed,
            // showInterstitial and the dialog-visibility state are passed as the state objects
            // themselves.
            ExportScreenKtKt.handleAdLoadResult((Boolean) this.adShown.getValue(),
                    this.context,
                    (Boolean) this.adLoaded.getValue(),
                    this.adFailed,
                    this.showInterstitial,
                    this.uiState.isDialogVisible(),
                    new RewardedAdResultHandler(this.context, this.uiState),
                    new DispatchSupplier(1, this.adLoaded, this.waitDone));
        } else if ((Boolean) this.adFailed.getValue()) {
            DebugLog.write("EXPORT_FLOW_LOG", "Watch Ad clicked: Ad already failed, falling back to inter.");
            ExportScreenKtKt.showInterstitialFallback(this.context, this.uiState);
        } else {
            DebugLog.write("EXPORT_FLOW_LOG", "Watch Ad clicked: Ad still loading, showing loading UI.");
            Boolean trueValue = Boolean.TRUE;
            // adLoading is raised before the job is launched, so the loading state is set even
            // before the coroutine first runs.
            this.adLoading.setValue(trueValue);
            AwaitRewardedAdJob job = new AwaitRewardedAdJob(this.adLoaded,
                    this.adFailed,
                    this.adLoading,
                    this.context,
                    this.showInterstitial,
                    this.uiState,
                    this.adShown,
                    this.waitDone,
                    null);
            // Waits for the ad load to finish in the given scope.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
        }
        // Every branch returns Unit at once; the third branch does not wait for the launched job
        // to finish.
        return Unit.INSTANCE;
    }
}

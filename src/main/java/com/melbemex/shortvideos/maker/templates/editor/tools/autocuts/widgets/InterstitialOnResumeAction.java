/*
 * Runs on resume to show at most one interstitial during an export. It acts only when no
 * interstitial has been shown, an export is running and none has been requested. It then sets the
 * requested flag and passes the context, the exporting flag, the view model's loading-dialog state
 * and an AdShownHandler to showInterstitialAd. Every call ends by logging the flag values.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.AdShownHandler;

import app.util.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialOnResumeAction implements Function0 {
    public final Context $context;
    public final MutableState<Boolean> $isInterstitialRequested;
    public final MutableState<Boolean> $isInterstitialShown;
    public final OthersUIStateControlsViewModel $othersViewModel;
    public final UIStateControlsViewModel $viewModel;

    public InterstitialOnResumeAction(MutableState<Boolean> isInterstitialShown, OthersUIStateControlsViewModel othersViewModel, Context context, UIStateControlsViewModel viewModel, MutableState<Boolean> isInterstitialRequested) {
        this.$isInterstitialShown = isInterstitialShown;
        this.$othersViewModel = othersViewModel;
        this.$context = context;
        this.$viewModel = viewModel;
        this.$isInterstitialRequested = isInterstitialRequested;
    }

    @Override
    public final Object invoke() {
        // All three conditions must hold. For example, a resume with isExporting true but
        // isInterstitialRequested already true only logs, so a second resume does not request
        // again.
        if (!this.$isInterstitialShown.getValue().booleanValue() && this.$othersViewModel.isExporting().getValue().booleanValue() && !this.$isInterstitialRequested.getValue().booleanValue()) {
            // The flag is set before the ad call, so a resume that comes while the request is
            // pending fails the check above and skips.
            this.$isInterstitialRequested.setValue(Boolean.TRUE);
            // This value has just been checked to be true, and it is read again here to pass to
            // showInterstitialAd.
            boolean booleanValue = this.$othersViewModel.isExporting().getValue().booleanValue();
            UIStateControlsViewModel viewModel = this.$viewModel;
            // The handler gets the same shown and requested state objects that the check above
            // reads.
            AdShownHandler interstitialResultCallback = new AdShownHandler(this.$isInterstitialShown, viewModel, this.$othersViewModel, this.$isInterstitialRequested);
            AutoCutsExportKt.showInterstitialAd(this.$context, booleanValue, viewModel.getShowAdLoadingDialog(), interstitialResultCallback, null);
            DebugLog.logKmp("showInterstitialAd from onResume ->into if cond....");
        }
        boolean booleanValue2 = this.$isInterstitialRequested.getValue().booleanValue();
        Object exporting = this.$othersViewModel.isExporting().getValue();
        // The shown state object itself is logged, not its boolean value, while the requested and
        // exporting values are logged directly.
        DebugLog.logKmp("showInterstitialAd from onResume ->isInterstitialShown=" + this.$isInterstitialShown + " -> isInterstitialRequested " + booleanValue2 + " opPremium: " + exporting);
        return Unit.INSTANCE;
    }
}

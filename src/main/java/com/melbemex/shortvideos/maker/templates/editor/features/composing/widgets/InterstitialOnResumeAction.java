/*
 * Runs on resume to show a rewarded ad while an export is in progress. Three states gate the
 * request: the ad must not be shown yet, OthersUIStateControlsViewModel must report exporting, and
 * isInterstitialRequested must still be false. When all three hold, the requested flag is set and
 * showRewardedAd is called with an AdShownHandler built over the same two states. Whether or not
 * an ad was requested, the flags are then written to the debug log.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.util.DebugLog;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialOnResumeAction implements Function0 {
    public final OthersUIStateControlsViewModel othersUiStateViewModel;
    public final Context context;
    public final UIStateControlsViewModel uiStateViewModel;
    public final MutableState isInterstitialShown;
    public final MutableState isInterstitialRequested;

    public InterstitialOnResumeAction(MutableState isInterstitialShown, OthersUIStateControlsViewModel othersUiStateViewModel, Context context, UIStateControlsViewModel uiStateViewModel, MutableState isInterstitialRequested) {
        this.isInterstitialShown = isInterstitialShown;
        this.othersUiStateViewModel = othersUiStateViewModel;
        this.context = context;
        this.uiStateViewModel = uiStateViewModel;
        this.isInterstitialRequested = isInterstitialRequested;
    }

    @Override
    public final Object invoke() {
        MutableState<Boolean> mutableState = this.isInterstitialShown;
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
            OthersUIStateControlsViewModel othersUIStateControlsViewModel = this.othersUiStateViewModel;
            if (((Boolean) othersUIStateControlsViewModel.isExporting().getValue()).booleanValue()) {
                MutableState<Boolean> mutableState2 = this.isInterstitialRequested;
                if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                    // Set to true before showRewardedAd rather than in its callback, so a resume
                    // that arrives while the ad is still loading already finds the flag set and
                    // skips the request.
                    mutableState2.setValue(Boolean.TRUE);
                    Context context = this.context;
                    // Read again here instead of being reused. Inside this branch it was just
                    // checked, so showRewardedAd receives true.
                    boolean exporting = ((Boolean) othersUIStateControlsViewModel.isExporting().getValue()).booleanValue();
                    MutableState<Boolean> showAdLoadingDialog = this.uiStateViewModel.getShowAdLoadingDialog();
                    AdShownHandler adShownHandler = new AdShownHandler(mutableState, this.uiStateViewModel, this.othersUiStateViewModel, mutableState2);
                    // The trailing null is a fixed argument. AdShownHandler writes into
                    // mutableState and mutableState2, which are the same states the checks above
                    // read on the next resume.
                    ExportScreenKtKt.showRewardedAd(context, exporting, showAdLoadingDialog, adShownHandler, null);
                    DebugLog.logKmp("showInterstitialAd from onResume ->into if cond....");
                }
            }
        }
        MutableState<Boolean> mutableState4 = this.isInterstitialRequested;
        boolean booleanValue2 = mutableState4.getValue().booleanValue();
        OthersUIStateControlsViewModel othersUIStateControlsViewModel2 = this.othersUiStateViewModel;
        DebugLog.logKmp("showInterstitialAd from onResume ->isInterstitialShown=" + mutableState + " -> isInterstitialRequested " + booleanValue2 + " opPremium: " + othersUIStateControlsViewModel2.isExporting().getValue());
        return Unit.INSTANCE;
    }
}

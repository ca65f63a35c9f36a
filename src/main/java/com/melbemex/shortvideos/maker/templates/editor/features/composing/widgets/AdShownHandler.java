/*
 * Receives the boolean outcome of showing a rewarded ad and writes it into shared Compose state.
 * InterstitialOnResumeAction builds one of these over its own states, so isAdShown is that
 * action's isInterstitialShown and isAdRequested is its isInterstitialRequested, and writes made
 * here are what later resumes read. Whatever the outcome, the export flag on
 * OthersUIStateControlsViewModel ends up false after each call.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdShownHandler implements Function1 {
    public final OthersUIStateControlsViewModel othersUiStateViewModel;
    public final UIStateControlsViewModel uiStateViewModel;
    public final MutableState isAdRequested;
    public final MutableState isAdShown;

    public AdShownHandler(MutableState isAdShown, UIStateControlsViewModel uiStateViewModel, OthersUIStateControlsViewModel othersUiStateViewModel, MutableState isAdRequested) {
        this.isAdShown = isAdShown;
        this.uiStateViewModel = uiStateViewModel;
        this.othersUiStateViewModel = othersUiStateViewModel;
        this.isAdRequested = isAdRequested;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument must be a Boolean. A null throws NullPointerException and another type
        // throws ClassCastException, both before any state changes.
        boolean booleanValue = ((Boolean) p0).booleanValue();
        this.isAdShown.setValue(Boolean.valueOf(booleanValue));
        UIStateControlsViewModel uIStateControlsViewModel = this.uiStateViewModel;
        // If shown, the ad is marked completed. If not, isAdRequested is set true, which keeps
        // InterstitialOnResumeAction from asking again, and the ad-loading dialog is cleared.
        if (booleanValue) {
            uIStateControlsViewModel.isAdCompleted.setValue(Boolean.TRUE);
        } else {
            this.isAdRequested.setValue(Boolean.TRUE);
            uIStateControlsViewModel.getShowAdLoadingDialog().setValue(Boolean.FALSE);
        }
        this.othersUiStateViewModel.isExporting().setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

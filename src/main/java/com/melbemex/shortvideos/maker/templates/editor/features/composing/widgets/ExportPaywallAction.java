/*
 * Click handler that closes the rewarded prompt and the editor dialog, then opens the paywall. The
 * paywall is launched with the export_paywall_rewarded source and the placement read from Remotes.
 * It also receives a DeferredTask built from the other view model with kind 2 as its Function0
 * argument.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.paywall2.HelpersKt;
import app.remotes.Remotes;
import app.jalvevio.DeferredTask;

public final class ExportPaywallAction implements Function0 {
    public final UIStateControlsViewModel uiState;
    public final Context context;
    public final MutableState showRewardedState;
    public final OthersUIStateControlsViewModel viewModel;

    public ExportPaywallAction(UIStateControlsViewModel uiState,
                               Context context,
                               MutableState showRewardedState,
                               OthersUIStateControlsViewModel viewModel) {
        this.uiState = uiState;
        this.context = context;
        this.showRewardedState = showRewardedState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Boolean falseValue = Boolean.FALSE;
        // The same Boolean.FALSE is written to both states; both are cleared before the paywall
        // launches, so neither is still showing when it opens.
        this.showRewardedState.setValue(falseValue);
        UIStateControlsViewModel controls = this.uiState;
        MutableState<Boolean> visible = controls.isDialogVisible();
        visible.setValue(falseValue);
        // The placement is read from the static Remotes field on each click, so a value changed
        // after construction is picked up.
        String placementValue = Remotes.exportPaywallPlacement;
        // A new DeferredTask is created on every click rather than being shared between
        // invocations.
        HelpersKt.launchPaywall(this.context, "export_paywall_rewarded", placementValue, (Function0) new DeferredTask(this.viewModel, 2));
        return Unit.INSTANCE;
    }
}

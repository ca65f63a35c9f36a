/*
 * Handles a click that opens the export paywall. It clears the loading flag and hides the
 * interstitial in the view model, then launches the paywall with a fixed rewarded key, the
 * remotely set placement and a MultiSupplier built over the other view model.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import android.content.Context;

import androidx.compose.runtime.s0_2;

import app.remotes.Remotes;

import tasks.MultiSupplier;

import app.paywall2.HelpersKt;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExportPaywallClickHandler implements Function0 {
    public final Context $context;
    public final s0_2<Boolean> $isLoading;
    public final OthersUIStateControlsViewModel $othersViewModel;
    public final UIStateControlsViewModel $viewModel;

    public ExportPaywallClickHandler(UIStateControlsViewModel viewModel, Context context, s0_2<Boolean> isLoading, OthersUIStateControlsViewModel othersViewModel) {
        this.$viewModel = viewModel;
        this.$context = context;
        this.$isLoading = isLoading;
        this.$othersViewModel = othersViewModel;
    }

    @Override
    public final Object invoke() {
        // Both flags are set to false before launchPaywall runs, so they are already false
        // whatever the launch does afterwards.
        this.$isLoading.setValue(Boolean.FALSE);
        this.$viewModel.interstitialVisible.setValue(Boolean.FALSE);
        // This is read on each click, so a later change to Remotes.exportPaywallPlacement applies
        // to the next click.
        String placement = Remotes.exportPaywallPlacement;
        MultiSupplier multiSupplier = new MultiSupplier(this.$othersViewModel, 2);
        HelpersKt.launchPaywall(this.$context, "export_paywall_rewarded", placement, multiSupplier);
        return Unit.INSTANCE;
    }
}

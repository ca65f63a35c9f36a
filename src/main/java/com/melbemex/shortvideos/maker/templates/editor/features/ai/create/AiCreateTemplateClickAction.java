/*
 * Handles a tap on a template entry by recording its index as the view model's page index and then
 * launching the paywall. The page index is written first, so it is already updated when the
 * paywall opens.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import app.paywall2.HelpersKt;
import app.remotes.Remotes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiCreateTemplateClickAction implements Function0 {
    public final OthersUIStateControlsViewModel viewModel;
    public final int selectedIndex;
    public final Context context;

    public AiCreateTemplateClickAction(int selectedIndex, Context context, OthersUIStateControlsViewModel viewModel) {
        this.viewModel = viewModel;
        this.selectedIndex = selectedIndex;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        ((MutableIntState) this.viewModel.getPageIndex()).setIntValue(this.selectedIndex);
        // The paywall type is read from Remotes on each tap rather than cached, and
        // "ai_create_template" is passed as the source label.
        String str = Remotes.INSTANCE.getPaywallType();
        HelpersKt.launchPaywall(this.context, "ai_create_template", str, null);
        return Unit.INSTANCE;
    }
}

/*
 * Has the same body as DashboardPreviewHost: it draws AiTemplateScreen from a captured view model
 * and Configuration with the given composer.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardScreenHost implements Function2 {
    public final DashboardViewModel viewModel;
    public final Configuration configuration;

    public DashboardScreenHost(DashboardViewModel dashboardViewModel, Configuration configuration, int changed) {
        this.viewModel = dashboardViewModel;
        this.configuration = configuration;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The constant 1 is passed in place of any caller bits, so every call hands
        // AiTemplateScreen the same flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The trailing 0 is passed to AiTemplateScreen as its last int argument, after the flags.
        AiTemplateScreenKt.AiTemplateScreen(this.viewModel, this.configuration, composer, flags, 0);
        return Unit.INSTANCE;
    }
}

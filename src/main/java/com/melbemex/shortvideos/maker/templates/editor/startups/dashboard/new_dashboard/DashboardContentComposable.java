/*
 * Composes the dashboard root: each invoke with a Composer and an Integer calls RootScreenNode
 * with the held DashboardViewModel and with flags from updateChangedFlags(1), then returns Unit.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardContentComposable implements Function2 {

    public final DashboardViewModel dashboardViewModel;

    public DashboardContentComposable(DashboardViewModel dashboardViewModel, int i) {
        this.dashboardViewModel = dashboardViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flag value is the same fixed 1 on every call; nothing from the caller feeds into it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        RootScreenNodeKt.RootScreenNode(this.dashboardViewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Recomposes the dashboard screen: invoke takes a Composer and an Integer, holds no state, and
 * calls DashboardScreen.INSTANCE.Content with flags from updateChangedFlags(1).
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardScreenRecomposeUpdater implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws here.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        DashboardScreen.INSTANCE.Content(composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Recomposes the startup options screen: invoke takes a Composer and an Integer and calls
 * StartupOptions with the held selection callback and with flags from updateChangedFlags(1).
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StartupOptionsRecomposeUpdater implements Function2 {

    public final Function1 onSelect;

    public StartupOptionsRecomposeUpdater(int i, Function1 onSelect) {
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer, or a second that is not an Integer, makes
        // invoke throw before StartupOptions runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        StartupOptionsScreenKt.StartupOptions(this.onSelect, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

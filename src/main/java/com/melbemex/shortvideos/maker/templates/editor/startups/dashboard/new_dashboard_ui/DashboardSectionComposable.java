/*
 * Holds the arguments of NewDashboardUiKt.DashboardSection so it can run as a Composer/int
 * callback. Each invocation passes the stored modifier, title, subtitle, two flag ints and click
 * callback straight through.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DashboardSectionComposable implements Function2 {
    public final ui.Modifier2 modifier;
    public final String title;
    public final String subtitle;
    /**
     * This is passed unchanged as DashboardSection's fourth argument.
     */
    public final int styleFlags;
    /**
     * This is passed unchanged as DashboardSection's fifth argument.
     */
    public final int sizeFlags;
    /**
     * The click callback is handed to DashboardSection and is not called here.
     */
    public final Function0 onClick;

    /**
     * The last int parameter is not stored.
     */
    public DashboardSectionComposable(
        ui.Modifier2 modifier,
        String title,
        String subtitle,
        int styleFlags,
        int sizeFlags,
        Function0 onClick,
        int unusedFlags
    ) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.styleFlags = styleFlags;
        this.sizeFlags = sizeFlags;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flag word arriving in obj2 is not forwarded. Every call passes the value from
        // RecomposeScopeImplKt.updateChangedFlags(1) instead.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NewDashboardUiKt.DashboardSection(modifier, title, subtitle, styleFlags, sizeFlags, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}

/*
 * Lets NewDashboardUiKt.DashboardBody be invoked through the two-argument Composer/int callback
 * form, by holding the one content callback it needs.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Invokes NewDashboardUiKt.DashboardBody again with the captured content lambda. It passes
 * RecomposeScopeImplKt.updateChangedFlags(1) rather than the int received in obj2.
 */
public final class DashboardBodyComposable implements Function2 {
    /**
     * The content callback is forwarded unchanged to DashboardBody on every invocation.
     */
    public final Function1 content;

    /**
     * The int parameter is dropped, and only the content callback is kept.
     */
    public DashboardBodyComposable(int unused, Function1 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NewDashboardUiKt.DashboardBody(content, composer, changed);
        return Unit.INSTANCE;
    }
}

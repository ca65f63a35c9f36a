package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders LoadingIndicator at the stored coordinates and forwards defaultFlags unchanged on every
 * invocation.
 */
public final class DashboardSectionContent implements Function2 {
    public final float startX;
    public final float startY;
    public final int defaultFlags;

    public DashboardSectionContent(float startX, float startY, int i, int defaultFlags) {
        this.startX = startX;
        this.startY = startY;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The flags passed on come from RecomposeScopeImplKt.updateChangedFlags(1), not from the caller's changed value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        NewRootScreenNodeKt.LoadingIndicator(startX, startY, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}

/*
 * A Composer/int callback that renders the bottom navigation bar with freshly computed flags,
 * whatever flags it is given.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds no state. Every invocation renders NewBottomNavBarKt.NewBottomNavBar with RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class ScreenPreviewComposable implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The unboxing just above throws on a null flag before anything is rendered.
        NewBottomNavBarKt.NewBottomNavBar(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.R0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds no state. Every invocation renders NewBottomNavBarKt.NewBottomNavBar with R0_2.a(1).
 */
public final class ScreenPreviewComposable implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        NewBottomNavBarKt.NewBottomNavBar(composer, R0_2.a(1));
        return Unit.a;
    }
}

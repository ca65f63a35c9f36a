package com.melbemex.shortvideos.maker.templates.editor.features.ai.create;

import android.view.View;

import androidx.compose.foundation.layout.WindowInsetsHolder;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function2;

/**
 * Returns the insets object read inside its own group, rather than Unit.
 */
public final class SystemBarsInsetsProvider implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The group key must match the endReplaceGroup() call below so the read stays inside one balanced group.
        composer.startReplaceGroup(1337634572);
        WeakHashMap<View, WindowInsetsHolder> viewInsets = null;
        androidx.compose.foundation.layout.WindowInsets insets = WindowInsetsHolder.Companion.current(composer, 0).getSystemBars();
        composer.endReplaceGroup();
        return insets;
    }
}

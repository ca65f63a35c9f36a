package com.melbemex.shortvideos.maker.templates.editor.features.ai.create;

import android.view.View;

import androidx.compose.foundation.layout.s1_2;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function2;

/**
 * Returns the insets object read inside its own group, rather than Unit.
 */
public final class SystemBarsInsetsProvider implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).getClass();
        // The group key must match the m() call below so the read stays inside one balanced group.
        composer.p(1337634572);
        WeakHashMap<View, s1_2> viewInsets = s1_2.w;
        androidx.compose.foundation.layout.b_2 insets = s1_2.a_2.c(composer).g;
        composer.m();
        return insets;
    }
}

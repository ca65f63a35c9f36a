package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.foundation.layout.c1_2;
import androidx.compose.runtime.m_2;

import app.talnedor.processors.ScreenDimensionsKt;
import app.ui.theme.AppTheme;

import E.v0_2;
import H0.c_2;
import Z0.b_2;
import w0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the themed icon at a scaled size of 24. When A rejects the bits of the second argument,
 * only k is called.
 */
public final class IconPainterComposable implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        m_2 composer = (m_2) o;
        int intValue = (Integer) o1;
        if (composer.A(intValue & 1, (intValue & 3) != 2)) {
            // The dark-theme flag picks between the two drawables every time this runs, so a theme
            // change shows on the next run.
            c_2 painter = b_2.a(AppTheme.isDarkTheme ? 2131231494 : 2131231495, composer, 0);
            float size = ScreenDimensionsKt.scaledDpInt(24, composer, 6);
            v0_2.a(painter, null, c1_2.n(l_2.a_2.b, size), null, null, 0.0F, null,
                    composer, 56, 120);
        } else {
            composer.k();
        }
        return Unit.INSTANCE;
    }
}

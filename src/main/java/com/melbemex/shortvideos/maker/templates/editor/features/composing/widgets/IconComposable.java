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

public final class IconComposable implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        m_2 composer = (m_2) o;
        int intValue = (Integer) o1;
        // Bits of the second argument feed A. When A returns false, only k runs and nothing is
        // drawn.
        if (composer.A(intValue & 1, (intValue & 3) != 2)) {
            // The drawable follows AppTheme.isDarkTheme as read on each run. The size is scaled
            // from 24.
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

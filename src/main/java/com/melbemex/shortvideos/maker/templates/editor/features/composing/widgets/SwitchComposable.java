package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.m_2;

import app.talnedor.processors.ScreenDimensionsKt;
import app.ui.theme.AppTheme;

import androidx.compose.foundation.layout.c1_2;

import E.v0_2;
import H0.c_2;
import Z0.b_2;
import u0.s_2;
import w0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * mode 0 draws the themed icon at a scaled size of 24. Any other mode returns the a field of the
 * second argument.
 */
public final class SwitchComposable implements Function2 {
    public final int mode;

    public SwitchComposable(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.mode) {
            case 0:
                {
                    m_2 composer = (m_2) o1;
                    int intValue = (Integer) o2;
                    // Same bit test and drawing as IconComposable; when A returns false, only k
                    // runs.
                    if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                        c_2 painter = b_2.a(AppTheme.isDarkTheme ? 2131231494 : 2131231495, composer, 0);
                        float size = ScreenDimensionsKt.scaledDpInt(24, composer, 6);
                        v0_2.a(painter, null, c1_2.n(l_2.a_2.b, size), null, null,
                                0.0F, null, composer, 56, 120);
                    } else {
                        composer.k();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The first argument must be an s_2, or the cast throws, even though only the
                    // second argument supplies the result.
                    s_2 renderContext = (s_2) o1;
                    return ((q1.f_2.a_2) o2).a;
                }
        }
    }
}

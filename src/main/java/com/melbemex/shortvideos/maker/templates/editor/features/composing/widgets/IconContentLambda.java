package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import app.talnedor.processors.ScreenDimensionsKt;
import app.ui.theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Id 0 draws a theme-dependent icon at a scaled 24. Any other id builds a three-item list from a
 * q1.f_2 style.
 */
public final class IconContentLambda implements Function2 {

    public final int $r8$classId;

    public IconContentLambda(int classId) {
        $r8$classId = classId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int iconRes;
        switch ($r8$classId) {
            case 0:
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) first;
                Integer flags = (Integer) second;
                if (composer.A(flags.intValue() & 1, (flags.intValue() & 3) != 2)) {
                    // The icon is chosen from AppTheme.isDarkTheme each time this body runs.
                    if (AppTheme.isDarkTheme) {
                        iconRes = 2131231494;
                    } else {
                        iconRes = 2131231495;
                    }
                    H0.c_2 painter = Z0.b_2.a(iconRes, composer, 0);
                    float iconSize = ScreenDimensionsKt.scaledDpInt(24, composer, 6);
                    w0.l_2 iconModifier = androidx.compose.foundation.layout.c1_2.n(w0.l_2.a_2.b, iconSize);
                    E.v0_2.a(painter, null, iconModifier, null, null, 0.0F, null, composer, 56, 120);
                } else {
                    composer.k();
                }
                return Unit.a;
            default:
                u0.s_2 scope = (u0.s_2) first;
                q1.f_2 style = (q1.f_2) second;
                // Always returns exactly three entries, in a fixed order: style.a with B, style.b
                // with C and style.c with D.
                return kotlin.collections.s_2.arrayListOf(e1.e0_2.a(new q1.f_2.a_2(style.a), e1.e0_2.B, scope), e1.e0_2.a(new q1.f_2.c_2(style.b), e1.e0_2.C, scope), e1.e0_2.a(new q1.f_2.b_2(style.c), e1.e0_2.D, scope));
        }
    }
}

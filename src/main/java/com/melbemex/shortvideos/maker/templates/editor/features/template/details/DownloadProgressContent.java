package com.melbemex.shortvideos.maker.templates.editor.features.template.details;

import U0.H_2$a;

import androidx.compose.foundation.layout.I0_2;
import androidx.compose.foundation.layout.c1_2;
import androidx.compose.foundation.layout.e1_2;
import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.Q1_2;
import androidx.compose.runtime.p0_2;
import androidx.compose.runtime.q0_2;

import app.talnedor.processors.ScreenDimensionsKt;

import app.material.g5_2;

import app.scrollanim.IndicatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.theme.AppTheme;

/**
 * Draws the download body from two captured values: messageRes, used as a string resource id, and
 * progress, read as a fraction from 0 upward.
 */
public final class DownloadProgressContent implements Function2 {
    public final q0_2 messageRes;
    public final p0_2 progress;

    public DownloadProgressContent(q0_2 messageRes, p0_2 progress) {
        this.messageRes = messageRes;
        this.progress = progress;
    }

    // Column with a progress indicator, a message and, once progress is reported, its percentage.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
        int intValue = (Integer) changedArg;
        // Only bits 0 and 1 of changedArg are tested here. When the else branch runs, none of the
        // content below is emitted.
        if (composer.A(intValue & 1, (intValue & 3) != 2)) {
            w0.l_2.a_2 companion = w0.l_2.a_2.b;
            w0.l_2 modifier = I0_2.f(E.p_2.b(c1_2.e(companion, 1.0F), AppTheme.getThemeStyle().backgroundColor, Q.f_2.b(12)), 24);
            androidx.compose.foundation.layout.x_2 measurePolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.c_2.e, w0.d_2.a_2.n, composer, 54);
            int hashCode = Long.hashCode(composer.d());
            G0_2 compositionLocalMap = composer.e();
            w0.l_2 composedModifier = w0.i_2.c(composer, modifier);
            U0.g_2.W8.getClass();
            H_2$a constructorFactory = U0.g_2.a_2.b_4;
            // If i_2.b() returns, throw null raises a NullPointerException, so nothing below runs
            // while x() is null.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composer.j();
            if (composer.v()) {
                composer.K(constructorFactory);
            } else {
                composer.f();
            }
            Q1_2.c(composer, measurePolicy, U0.g_2.a_2.g_4);
            Q1_2.c(composer, compositionLocalMap, U0.g_2.a_2.f_4);
            Q1_2.a(composer, hashCode, U0.g_2.a_2.j);
            Q1_2.b(composer, U0.g_2.a_2.k);
            Q1_2.c(composer, composedModifier, U0.g_2.a_2.d_4);
            IndicatorKt.CircularIndicatorWithPadding(0L, 0.0f, 0.0f, composer, 0, 7);
            // 16 scaled dp separate the indicator from the message, and 8 more come before the
            // percentage.
            e1_2.a(composer, c1_2.g(companion, ScreenDimensionsKt.scaledDpInt(16, composer, 6)));
            g5_2.b(Z0.d_2.b(composer, this.messageRes.getIntValue()), null, AppTheme.getThemeStyle().textColor, ScreenDimensionsKt.scaledSp(14, composer, 6), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
            // A progress of 0 or less shows no percentage; the text appears only once some
            // progress is reported.
            if (this.progress.e() > 0.0f) {
                composer.p(-616820025);
                e1_2.a(composer, c1_2.g(companion, ScreenDimensionsKt.scaledDpInt(8, composer, 6)));
                // The fraction is scaled and truncated toward zero, so 0.456 shows as "45%".
                // Values above 1 print as more than 100%.
                g5_2.b(androidx.media3.common.f_2.a((int) (this.progress.e() * 100), "%"), null, D0.A_2.d, ScreenDimensionsKt.scaledSp(14, composer, 6), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262122);
                composer.m();
            } else {
                // The empty branch still makes its own p/m pair with a different key, so both
                // branches go through the same pairing.
                composer.p(-622923832);
                composer.m();
            }
            composer.g();
        } else {
            composer.k();
        }
        return Unit.INSTANCE;
    }
}

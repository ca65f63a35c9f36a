package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import app.talnedor.processors.ScreenDimensionsKt;
import app.dispatch.ServiceInvokeTask;
import app.compose.lambdas.DualTitleButtonsKt;
import app.compose.lambdas.GifComposablesKt;
import app.compose.lambdas.InvokeWrapper;
import lambdas.NodeUpdaterKt;
import app.ui.theme.AppTheme;

import U0.H_2$a;
import U0.g_2$a_2$a;
import U0.g_2$a_2$b;
import U0.g_2$a_2$e;
import U0.g_2$a_2$f;
import U0.g_2$a_2$g;

import androidx.compose.runtime.Q1_2;
import androidx.compose.runtime.m_2$a_2$a;

import app.material.g5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Draws a box that holds a title and a two-button row. onDismiss and onConfirm reach the buttons
 * through wrappers that are cached in the composer.
 */
public final class PickerContent implements Function2 {
    public final Function0 onDismiss;
    public final Function0 onConfirm;

    public PickerContent(Function0 function0, Function0 function02) {
        this.onDismiss = function0;
        this.onConfirm = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        // All work happens only when A returns true. Its second argument is false only when the
        // low two bits of the flag equal 2, for example 2 or 6. Otherwise k is called and nothing
        // is emitted.
        if (composer.A(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
            float outerPadding = ScreenDimensionsKt.scaledDpInt(12, composer, 6);
            w0.l_2.a_2 baseModifier = w0.l_2.a_2.b;

            // The calls nest inside out. The 12-scaled padding goes in first, then the color and
            // shape, then 140 and 1.0F, and the 6-scaled value is applied last. Reordering them
            // changes which call wraps which.
            w0.l_2 modifier = androidx.compose.foundation.layout.I0_2.f(androidx.compose.foundation.layout.c1_2.e(androidx.compose.foundation.layout.c1_2.g(E.p_2.b(androidx.compose.foundation.layout.I0_2.f(baseModifier,
                    outerPadding), AppTheme.getThemeStyle().containerColor, Q.f_2.b(ScreenDimensionsKt.scaledDpInt(12, composer, 6))), ScreenDimensionsKt.scaledDpInt(140, composer, 6)), 1.0F), ScreenDimensionsKt.scaledDpInt(6, composer, 6));
            androidx.compose.ui.layout.Z_2 boxMeasurePolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.e, false);

            // Long.hashCode XORs the two 32-bit halves. For example, 0x100000002 gives 1 ^ 2 = 3.
            int keyHash = Long.hashCode(composer.d());
            androidx.compose.runtime.G0_2 localMap = composer.e();
            w0.l_2 modifier2 = w0.i_2.c(composer, modifier);
            U0.g_2.W8.getClass();
            H_2$a factory = U0.g_2.a_2.b_4;
            // If i_2.b returns normally, throw null still ends the method with a
            // NullPointerException.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composer.j();
            // Exactly one of K(factory) and f runs. The column below repeats this with the same
            // factory.
            if (composer.v()) composer.K(factory);
            else composer.f();

            // The box setters run in this order. The column below reuses the same setter objects
            // in the same order.
            g_2$a_2$e setMeasurePolicy = U0.g_2.a_2.g_4;
            Q1_2.c(composer, boxMeasurePolicy, setMeasurePolicy);
            g_2$a_2$g setLocalMap = U0.g_2.a_2.f_4;
            Q1_2.c(composer, localMap, setLocalMap);
            Integer boxedKeyHash = keyHash;
            g_2$a_2$b setKeyHash = U0.g_2.a_2.j;
            Q1_2.a(composer, boxedKeyHash, setKeyHash);
            g_2$a_2$a updateBlock = U0.g_2.a_2.k;
            Q1_2.b(composer, updateBlock);
            g_2$a_2$f setModifier = U0.g_2.a_2.d_4;
            Q1_2.c(composer, modifier2, setModifier);

            // Inner column holding the title text and the two buttons
            w0.l_2 columnModifier = androidx.compose.foundation.layout.c1_2.e(baseModifier, 1.0F);
            androidx.compose.foundation.layout.x_2 columnMeasurePolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.c_2.c,
                    w0.d_2.a_2.n, composer, 54);
            int columnKeyHash = Long.hashCode(composer.d());
            androidx.compose.runtime.G0_2 columnLocalMap = composer.e();
            w0.l_2 columnModifier2 = w0.i_2.c(composer, columnModifier);
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composer.j();
            if (composer.v()) composer.K(factory);
            else composer.f();

            Q1_2.c(composer, columnMeasurePolicy, setMeasurePolicy);
            Q1_2.c(composer, columnLocalMap, setLocalMap);
            // This call does the job of the Q1_2.a and Q1_2.b pair used for the box, and takes
            // both setKeyHash and updateBlock.
            NodeUpdaterKt.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, updateBlock);
            Q1_2.c(composer, columnModifier2, setModifier);

            String text = Z0.d_2.b(composer, 2131952245);
            long fontSize = ScreenDimensionsKt.scaledSp(12, composer, 6);
            i1.D_2 fontWeight = i1.D_2.k;

            long color = AppTheme.getThemeStyle().textColor;
            g5_2.b(text,
                    androidx.compose.foundation.layout.I0_2.j(baseModifier, ScreenDimensionsKt.scaledDpInt(6, composer, 6), 0.0F, 0.0F, ScreenDimensionsKt.scaledDpInt(4, composer, 6), 6),
                    color, fontSize, null, fontWeight, null, 0L, null, new q1.h_2(5), 0L, 0, false, 0, 0, null, composer, 1572864, 0, 261032);
            GifComposablesKt.VerticalSpacer(ScreenDimensionsKt.scaledDpInt(6, composer, 6), composer, 0);
            String stringResource = Z0.d_2.b(composer, 2131951793);
            String stringResource2 = Z0.d_2.b(composer, 2131952306);

            Function0 dismiss = onDismiss;
            boolean dismissChanged = composer.o(dismiss);
            Object invoke = composer.G();
            m_2$a_2$a emptySlot = androidx.compose.runtime.m_2.a_2.a;
            // The wrapper is rebuilt only when dismissChanged is true or the slot holds emptySlot.
            // An unchanged callback therefore gives TwoTitleRow the same instance on every pass.
            if (dismissChanged || invoke == emptySlot) {
                invoke = new ServiceInvokeTask(dismiss, 3);
                composer.B(invoke);
            }
            Function0 function0 = (Function0) invoke;

            Function0 confirmAction = onConfirm;
            boolean confirmChanged = composer.o(confirmAction);
            Object invoke2 = composer.G();
            if (confirmChanged || invoke2 == emptySlot) {
                invoke2 = new InvokeWrapper(1, confirmAction);
                composer.B(invoke2);
            }
            Function0 confirm = (Function0) invoke2;
            DualTitleButtonsKt.TwoTitleRow(stringResource, stringResource2, function0, confirm, null, null, composer, 0, 48);
            // These two g calls pair with the two j calls above: the first closes the column, the
            // second the box.
            composer.g();
            composer.g();
        } else {
            composer.k();
        }
        return Unit.a;
    }
}

package app.compress;

import U0.H_2$a;

import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.Q1_2;
import androidx.compose.runtime.m_2;

import app.talnedor.processors.ScreenDimensionsKt;
import app.ui.theme.AppColors;

import app.material.g5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InfoRowContent implements Function2 {
    public final AppColors colors;
    public final DropdownOption info;

    public InfoRowContent(DropdownOption dropdownOption, AppColors appColors) {
        this.info = dropdownOption;
        this.colors = appColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The text colour is read before the skip check, so it is read on every invocation.
        long color = this.colors.textColor;
        m_2 composer = (m_2) obj;
        int changed = ((Integer) obj2).intValue();
        // The body runs only when composer.A returns true. Otherwise composer.k() is called.
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            androidx.compose.foundation.layout.x_2 labelMod = androidx.compose.foundation.layout.v_2.a(
                    androidx.compose.foundation.layout.c_2.c, w0.d_2.a_2.m, composer, 0);
            int hash = Long.hashCode(composer.d());
            G0_2 locals = composer.e();
            w0.l_2 modifier = w0.i_2.c(composer, w0.l_2.a_2.b);
            H_2$a set = U0.g_2.a_2.b_4;
            // A null result ends in i_2.b() and then throw null, so the code below always has a
            // non-null value.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composer.j();
            if (composer.v()) {
                composer.K(set);
            } else {
                composer.f();
            }
            Q1_2.c(composer, labelMod, U0.g_2.a_2.g_4);
            Q1_2.c(composer, locals, U0.g_2.a_2.f_4);
            Q1_2.a(composer, hash, U0.g_2.a_2.j);
            Q1_2.b(composer, U0.g_2.a_2.k);
            Q1_2.c(composer, modifier, U0.g_2.a_2.d_4);
            // The label is drawn at full alpha when enabled and at 0.4 when disabled, with
            // scaledSp(11).
            g5_2.b(this.info.label, null, D0.A_2.c(this.info.enabled ? 1.0f : 0.4f, color), ScreenDimensionsKt.scaledSp(11, composer, 6), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
            String note = this.info.note;
            // Each branch opens with its own p() key and closes with m(), so the null and non-null
            // note paths stay balanced.
            if (note == null) {
                composer.p(-1805000999);
                composer.m();
            } else {
                composer.p(-1805000998);
                // The note is always drawn at 0.4 alpha and scaledSp(8), whatever the enabled flag
                // is.
                g5_2.b(note, null, D0.A_2.c(0.4f, color), ScreenDimensionsKt.scaledSp(8, composer, 6), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
                composer.m();
            }
            // g() is called once on this path, after the note, matching the single j() above.
            composer.g();
        } else {
            composer.k();
        }
        return Unit.INSTANCE;
    }
}

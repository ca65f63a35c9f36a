package app.dashboard.compose;

import D0.e0_2;

import U0.H_2$a;

import androidx.compose.foundation.layout.c1_2;
import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.Q1_2;
import androidx.compose.ui.layout.Z_2;

import app.ui.theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Emits one layout node with the theme background modifier, then runs content inside it.
 */
public final class ContentColumnLayout implements Function2 {

    public final r0.v_2 content;

    public ContentColumnLayout(r0.v_2 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object cx, Object ci) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) cx;
        int i = (Integer) ci;
        if (((i & 3) != 2 || !c.getSkipping())) {
            // The theme background is read on every run, so a changed theme shows on the next
            // pass.
            androidx.compose.ui.Modifier mod = E.p_2.b(c1_2.c, AppTheme.getThemeStyle().background, e0_2.a);
            Z_2 policy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.a, false);
            int hash = Long.hashCode(c.d());
            G0_2 locals = c.e();
            androidx.compose.ui.Modifier composed = w0.i_2.c(c, mod);
            U0.g_2.W8.getClass();
            H_2$a ctor = U0.g_2.a_2.b_4;

            // Without c.x() execution cannot continue. If i_2.b() returns, throw null raises
            // NullPointerException.
            if (c.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            c.j();
            // c.j() opens the node here and c.g() closes it after content. Keep the two calls
            // paired.
            if (c.v()) c.K(ctor);
            else c.f();

            // These five calls run on every pass, after the node is opened and before content.
            Q1_2.c(c, policy, U0.g_2.a_2.g_4);
            Q1_2.c(c, locals, U0.g_2.a_2.f_4);
            Q1_2.a(c, hash, U0.g_2.a_2.j);
            Q1_2.b(c, U0.g_2.a_2.k);
            Q1_2.c(c, composed, U0.g_2.a_2.d_4);

            Integer zero = 0;
            content.invoke(c, zero);
            c.g();
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

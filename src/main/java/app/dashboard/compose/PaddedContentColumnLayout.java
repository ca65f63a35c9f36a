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
 * Same node sequence as ContentColumnLayout. Only the modifier base differs: c1_2.t with 3 instead
 * of c1_2.c.
 */
public final class PaddedContentColumnLayout implements Function2 {

    public final r0.v_2 content;

    public PaddedContentColumnLayout(r0.v_2 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object cx, Object ci) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) cx;
        int i = (Integer) ci;
        if (((i & 3) != 2 || !c.getSkipping())) {
            androidx.compose.ui.Modifier bgmod = E.p_2.b(c1_2.t(androidx.compose.ui.Modifier.Companion, 3), AppTheme.getThemeStyle().background, e0_2.a);

            Z_2 policy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.a, false);
            int hash = Long.hashCode(c.d());
            G0_2 locals = c.e();
            androidx.compose.ui.Modifier composed = w0.i_2.c(c, bgmod);
            U0.g_2.W8.getClass();
            H_2$a ctor = U0.g_2.a_2.b_4;

            // Without c.x() execution cannot continue. If i_2.b() returns, throw null raises
            // NullPointerException.
            if (c.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            // Opened here and closed by c.g() after content. The two calls must stay paired.
            c.j();
            if (c.v()) c.K(ctor);
            else c.f();

            Q1_2.c(c, policy, U0.g_2.a_2.g_4);
            Q1_2.c(c, locals, U0.g_2.a_2.f_4);
            Q1_2.a(c, hash, U0.g_2.a_2.j);
            Q1_2.b(c, U0.g_2.a_2.k);
            Q1_2.c(c, composed, U0.g_2.a_2.d_4);

            Integer zero = 0;
            // Content always receives 0 as its Integer argument.
            content.invoke(c, zero);
            c.g();
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

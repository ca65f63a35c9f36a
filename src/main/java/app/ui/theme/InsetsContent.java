package app.ui.theme;

import D0.e0_2;
import D0.e0_2$a;

import U0.H_2$a;

import android.view.View;

import androidx.compose.foundation.layout.I0_2;
import androidx.compose.foundation.layout.J_2;
import androidx.compose.foundation.layout.j0_2;
import androidx.compose.foundation.layout.s1_2;
import androidx.compose.foundation.layout.t1_2;
import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.Q1_2;
import androidx.compose.ui.layout.Z_2;
import androidx.compose.ui.platform.B0_2;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.v_2;

/**
 * Draws content inside a box over the theme background. The padding comes either from t1_2.a(0) or
 * from the composer's system insets.
 */
public final class InsetsContent implements Function2 {
    public final AppColors colors;
    public final boolean useInsets;
    public final v_2 content;

    public InsetsContent(AppColors appColors, boolean z, v_2 composableLambda) {
        this.colors = appColors;
        this.useInsets = z;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        int intValue = (Integer) obj2;
        // When A returns false, the whole body is skipped and k() runs, so neither background nor
        // padding is emitted.
        if (composer.A(intValue & 1, (intValue & 3) != 2)) {
            long backgroundColor = this.colors.background;
            e0_2$a shape = e0_2.a;
            w0.l_2.a_2 modifierCompanion = w0.l_2.a_2.b;
            w0.l_2 backgroundModifier = E.p_2.b(modifierCompanion, backgroundColor, shape);
            w0.l_2 paddingModifier;
            if (this.useInsets) {
                // Each branch sits between p() and m() with its own key. Keep the keys distinct
                // between branches and keep each pair balanced.
                composer.p(-1730672608);
                J_2 insets = t1_2.a(0);
                paddingModifier = I0_2.e(modifierCompanion, new j0_2(insets, (t1.d_2) composer.O(B0_2.h_3)));
                composer.m();
            } else {
                composer.p(-1730670043);
                WeakHashMap<View, s1_2> insetsCache = s1_2.w;
                androidx.compose.foundation.layout.b_2 systemInsets = s1_2.a_2.c(composer).g;
                paddingModifier = I0_2.e(modifierCompanion, new j0_2(systemInsets, (t1.d_2) composer.O(B0_2.h_3)));
                composer.m();
            }
            // The background modifier is first in the chain. Swapping the order changes which area
            // it covers.
            w0.l_2 modifier = backgroundModifier.then(paddingModifier);
            // Emits a box layout node that hosts the content
            Z_2 measurePolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.a, false);
            int hashCode = Long.hashCode(composer.d());
            G0_2 localMap = composer.e();
            w0.l_2 materializedModifier = w0.i_2.c(composer, modifier);
            U0.g_2.W8.getClass();
            H_2$a nodeFactory = U0.g_2.a_2.b_4;
            // Fails before any node is started when x() returns null.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            // j() must come before the node is created or reused, and g() closes it only after the
            // content has run.
            composer.j();
            // A new node comes from nodeFactory only when v() is true. Otherwise f() runs.
            if (composer.v()) {
                composer.K(nodeFactory);
            } else {
                composer.f();
            }
            // These five setters must all run before the content is invoked, so that the node is
            // fully configured first.
            Q1_2.c(composer, measurePolicy, U0.g_2.a_2.g_4);
            Q1_2.c(composer, localMap, U0.g_2.a_2.f_4);
            Q1_2.a(composer, hashCode, U0.g_2.a_2.j);
            Q1_2.b(composer, U0.g_2.a_2.k);
            Q1_2.c(composer, materializedModifier, U0.g_2.a_2.d_4);
            this.content.invoke(composer, 0);
            composer.g();
        } else {
            composer.k();
        }
        return Unit.INSTANCE;
    }
}

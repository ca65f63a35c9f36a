package app.compose.lambdas;

import U0.H_2$a;
import U0.g_2$a_2$a;
import U0.g_2$a_2$b;
import U0.g_2$a_2$e;
import U0.g_2$a_2$f;
import U0.g_2$a_2$g;

import androidx.compose.foundation.layout.I0_2;
import androidx.compose.foundation.layout.c1_2;
import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.Q1_2;

import app.talnedor.processors.ScreenDimensionsKt;
import app.scrollanim.IndicatorKt;
import app.ui.theme.ColorPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws a fixed surface box with a rounded shape, and one inner node that holds a progress
 * indicator. The stored padding value is used only by the inner node's modifier.
 */
public final class PaddedLayoutContent implements Function2 {
    public final float padding;

    public PaddedLayoutContent(float f) {
        this.padding = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // The second argument is false only when the low two bits of the flag word equal 2. For
        // example, 6 & 3 = 2 gives false, and 7 & 3 = 3 gives true.
        if (composable.A(intValue & 1, (intValue & 3) != 2)) {
            long j = ColorPalette.Surface;
            float f = padding;
            // The radius, the two 120 sizes and the 6 padding all go through scaledDp with the
            // composer, so they are not raw values.
            Q.e_2 shape = Q.f_2.b(ScreenDimensionsKt.scaledDp(12, composable, 6));
            w0.l_2.a_2 modifierChainBuilder = w0.l_2.a_2.b;
            w0.l_2 boxModifier = I0_2.f(c1_2.r(c1_2.g(E.p_2.b(modifierChainBuilder, j, shape), ScreenDimensionsKt.scaledDp(120, composable, 6)), ScreenDimensionsKt.scaledDp(120, composable, 6)), ScreenDimensionsKt.scaledDp(6, composable, 6));
            w0.f_2 horizontalAlignment = w0.d_2.a_2.e;
            androidx.compose.ui.layout.Z_2 measurePolicy = androidx.compose.foundation.layout.j_2.d(horizontalAlignment, false);
            int hashCode = Long.hashCode(composable.d());
            G0_2 localMap = composable.e();
            w0.l_2 materialized = w0.i_2.c(composable, boxModifier);
            U0.g_2.W8.getClass();
            H_2$a nodeFactory = U0.g_2.a_2.b_4;
            // A null x() makes i_2.b() run and then throw null, which raises a
            // NullPointerException, so no node is started.
            if (composable.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composable.j();
            if (composable.v()) {
                composable.K(nodeFactory);
            } else {
                composable.f();
            }
            g_2$a_2$e setMeasurePolicy = U0.g_2.a_2.g_4;
            // The setters run in this order: measure policy, local map, key hash, init, modifier.
            // The inner node keeps the same order, with setupItemLayout doing the hash and init
            // steps.
            Q1_2.c(composable, measurePolicy, setMeasurePolicy);
            g_2$a_2$g setLocalMap = U0.g_2.a_2.f_4;
            Q1_2.c(composable, localMap, setLocalMap);
            g_2$a_2$b setKeyHash = U0.g_2.a_2.j;
            Q1_2.a(composable, Integer.valueOf(hashCode), setKeyHash);
            g_2$a_2$a initNode = U0.g_2.a_2.k;
            Q1_2.b(composable, initNode);
            g_2$a_2$f setModifier = U0.g_2.a_2.d_4;
            Q1_2.c(composable, materialized, setModifier);
            // The inner node reuses the outer node's horizontalAlignment and nodeFactory, so
            // changing either affects both levels.
            w0.l_2 innerModifier = androidx.compose.foundation.layout.p_2.a.i(c1_2.n(modifierChainBuilder, f), horizontalAlignment);
            androidx.compose.ui.layout.Z_2 innerPolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.a, false);
            int hashCode2 = Long.hashCode(composable.d());
            G0_2 innerLocalMap = composable.e();
            w0.l_2 innerMaterialized = w0.i_2.c(composable, innerModifier);
            if (composable.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composable.j();
            if (composable.v()) {
                composable.K(nodeFactory);
            } else {
                composable.f();
            }
            Q1_2.c(composable, innerPolicy, setMeasurePolicy);
            Q1_2.c(composable, innerLocalMap, setLocalMap);
            MediaDecoderSupport.setupItemLayout(hashCode2, composable, setKeyHash, composable, initNode);
            Q1_2.c(composable, innerMaterialized, setModifier);
            IndicatorKt.ProgressIndicator(0L, 0.0f, 0.0f, composable, 0, 7);
            // There are two g() calls for the two j() calls above, inner node first. Keep the
            // counts equal if a level is added.
            composable.g();
            composable.g();
        } else {
            composable.k();
        }
        return Unit.a;
    }
}

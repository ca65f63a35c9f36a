package app.editor.panel;

import U0.H_2$a;

import androidx.compose.foundation.layout.c1_2;
import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.Q1_2;

import app.material.O0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * Mirrors MultiStepArgsLambda case 0, but with a 28 box instead of 24, a different three-color
 * list and the label "Blur 16". Keep the two in step.
 */
public final class BlurSixteenLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj;
        int changed = (Integer) obj2;
        if (composable.A(changed & 1, (changed & 3) != 2)) {
            float iconSize = app.talnedor.dimens.ToolsKt.scaledDp(28, composable, 6);
            w0.l_2.a_2 modifierCompanion = w0.l_2.a_2.b;
            w0.l_2 clipped = A0.h_2.a(c1_2.n(modifierCompanion, iconSize), Q.f_2.a);
            D0.A_2[] colorArray = new D0.A_2[3];
            long firstColor = D0.C_2.d(4286019447L);
            colorArray[0] = new D0.A_2(firstColor);
            long secondColor = D0.C_2.d(4283782485L);
            colorArray[1] = new D0.A_2(secondColor);
            long thirdColor = D0.C_2.d(4282664004L);
            colorArray[2] = new D0.A_2(thirdColor);
            List colorList = CollectionsKt.listOf(colorArray);
            w0.l_2 filled = E.p_2.a(clipped, new D0.c0_2(colorList), null, 6);
            androidx.compose.ui.layout.Z_2 measurePolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.e, false);
            // Long.hashCode gives high word XOR low word. It is taken before j, as in the sibling
            // lambdas.
            int hashCode = Long.hashCode(composable.d());
            G0_2 currentCompositionLocalMap = composable.e();
            w0.l_2 materialized = w0.i_2.c(composable, filled);
            U0.g_2.W8.getClass();
            H_2$a composeNodeFactory = U0.g_2.a_2.b_4;
            if (composable.x() == null) {
                androidx.compose.runtime.i_2.b();
                // If i_2.b returns, throw null raises NullPointerException, so no node is started
                // while x() is null.
                throw null;
            }
            // Between j and g, exactly one of K (when v() is true) or f runs, followed by the five
            // Q1_2 writes. g is the only call after them on this path.
            composable.j();
            if (composable.v()) {
                composable.K(composeNodeFactory);
            } else {
                composable.f();
            }
            Q1_2.c(composable, measurePolicy, U0.g_2.a_2.g_4);
            Q1_2.c(composable, currentCompositionLocalMap, U0.g_2.a_2.f_4);
            Q1_2.a(composable, hashCode, U0.g_2.a_2.j);
            Q1_2.b(composable, U0.g_2.a_2.k);
            Q1_2.c(composable, materialized, U0.g_2.a_2.d_4);
            I0.d_2 icon = e0.c_2.a();
            long tint = D0.A_2.f;
            O0_2.b(icon, "Blur 16", c1_2.n(modifierCompanion, app.talnedor.dimens.ToolsKt.scaledDp(28, composable, 6)), tint, composable, 3120, 0);
            composable.g();
        } else {
            composable.k();
        }
        return Unit.INSTANCE;
    }
}

package app.editor.panel;

import E.v0_2;

import U0.H_2$a;

import androidx.compose.foundation.layout.c1_2;
import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.Q1_2;

import e1.y0_2;

import app.material.O0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * The variant picks one of three unrelated bodies. Case 0 matches BlurSixteenLambda except for
 * sizes, colors and label.
 */
public final class MultiStepArgsLambda implements Function2 {
    public final int variant;

    public MultiStepArgsLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj;
                int changed = (Integer) obj2;
                // Same gate as the sibling lambdas: it is false only when the low two bits of
                // changed equal 2.
                if (composable.A(changed & 1, (changed & 3) != 2)) {
                    float iconSize = app.talnedor.dimens.ToolsKt.scaledDp(24, composable, 6);
                    w0.l_2.a_2 modifierCompanion = w0.l_2.a_2.b;
                    w0.l_2 clipped = A0.h_2.a(c1_2.n(modifierCompanion, iconSize), Q.f_2.a);
                    D0.A_2[] colorArray = new D0.A_2[3];
                    long firstColor = D0.C_2.d(4283782485L);
                    colorArray[0] = new D0.A_2(firstColor);
                    long secondColor = D0.C_2.d(4281545523L);
                    colorArray[1] = new D0.A_2(secondColor);
                    long thirdColor = D0.C_2.d(4280427042L);
                    colorArray[2] = new D0.A_2(thirdColor);
                    // The three colors keep their array order in the list passed to D0.c0_2.
                    List colorList = CollectionsKt.listOf(colorArray);
                    w0.l_2 filled = E.p_2.a(clipped, new D0.c0_2(colorList), null, 6);
                    androidx.compose.ui.layout.Z_2 measurePolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.e, false);
                    int hashCode = Long.hashCode(composable.d());
                    G0_2 currentCompositionLocalMap = composable.e();
                    w0.l_2 materialized = w0.i_2.c(composable, filled);
                    U0.g_2.W8.getClass();
                    H_2$a composeNodeFactory = U0.g_2.a_2.b_4;
                    if (composable.x() == null) {
                        androidx.compose.runtime.i_2.b();
                        // If i_2.b returns, throw null raises NullPointerException, so no node is
                        // started while x() is null.
                        throw null;
                    }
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
                    // The icon is sized at 28 while its clipped box above uses 24.
                    O0_2.b(icon, "Blur 8", c1_2.n(modifierCompanion, app.talnedor.dimens.ToolsKt.scaledDp(28, composable, 6)), tint, composable, 3120, 0);
                    composable.g();
                } else {
                    composable.k();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.m_2 composable2 = (androidx.compose.runtime.m_2) obj;
                int changed = (Integer) obj2;
                if (composable2.A(changed & 1, (changed & 3) != 2)) {
                    // The drawable ID follows AppTheme.isDarkTheme, read on each invoke.
                    // MultiStepLambda case 1 always uses the first ID.
                    H0.c_2 painter = Z0.b_2.a(app.ui.theme.AppTheme.isDarkTheme ? 2131231494 : 2131231495, composable2, 0);
                    float iconSize = app.talnedor.dimens.ToolsKt.scaledDp(24, composable2, 6);
                    v0_2.a(painter, null, c1_2.n(w0.l_2.a_2.b, iconSize), null, null, 0.0f, null, composable2, 56, 120);
                } else {
                    composable2.k();
                }
                return Unit.INSTANCE;
            }
            default: {
                u0.s_2 scope = (u0.s_2) obj;
                Integer[] numArr = new Integer[2];
                y0_2 range = (y0_2) obj2;
                // The high 32 bits come first and the low 32 bits second, e.g. a = (5L << 32) | 9
                // yields [5, 9]. A low word of 2^31 or more becomes negative after the int cast.
                numArr[0] = (int) (range.a >> 32);
                numArr[1] = (int) (range.a & 4294967295L);
                // Returns a mutable ArrayList of two boxed Integers.
                return CollectionsKt.arrayListOf(numArr);
            }
        }
    }
}

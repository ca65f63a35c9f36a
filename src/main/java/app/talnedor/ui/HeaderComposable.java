package app.talnedor.ui;

import U0.H_2$a;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Q1_2;
import androidx.compose.ui.layout.MeasurePolicy;

import app.talnedor.processors.ScreenDimensionsKt;

import kotlin.Unit;

/**
 * Draws a small circular box holding one OptionIndicator. Its layout steps match both blur button
 * classes.
 */
public final class HeaderComposable implements kotlin.jvm.functions.Function2 {

    public HeaderComposable() {
    }

    @Override
    public final Object invoke(Object composer, Object intChanged) {
        Composer composable = (Composer) composer;
        int changed = ((Number) intChanged).intValue();
        if (composable.A(changed & 1, (changed & 3) != 2)) {
            // Circular clipped container
            w0.l_2.a_2 companion = w0.l_2.a_2.b;
            float size = ScreenDimensionsKt.scaledDpInt(24, composable, 6);
            w0.l_2 sized = SizeKt.n(companion, size);
            w0.l_2 clipped = A0.h_2.a(sized, Q.f_2.a);

            // Box layout with centered content
            MeasurePolicy measurePolicy = BoxKt.d(w0.d_2.a_2.e, false);
            // Long.hashCode XORs the high and low halves. For example, 0x0000000100000002 gives 3.
            int keyHash = Long.hashCode(composable.d());
            CompositionLocalMap localMap = composable.e();

            w0.l_2 materialized = w0.i_2.c(composable, clipped);
            U0.g_2.W8.getClass();
            H_2$a factory = U0.g_2.a_2.b_4;
            // invalidApplier always throws, so the throw null below is never reached. It only ends
            // the branch.
            if (composable.x() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composable.j();
            if (composable.v()) composable.K(factory);
            else composable.f();
            // Each value is paired with the U0.g_2.a_2 key beside it. Keep each pair together when
            // editing.
            Q1_2.c(composable, measurePolicy, U0.g_2.a_2.g_4);
            Q1_2.c(composable, localMap, U0.g_2.a_2.f_4);
            Q1_2.a(composable, keyHash, U0.g_2.a_2.j);
            Q1_2.b(composable, U0.g_2.a_2.k);
            Q1_2.c(composable, materialized, U0.g_2.a_2.d_4);

            androidx.compose.foundation.layout.G_2 fillModifier = SizeKt.c;
            float indicatorSize = 8.0f;
            long primaryColor = D0.C_2.d(4292730333L);
            long secondaryColor = D0.C_2.d(4289374890L);
            // 3510 sits where BrushSliderComposable passes updateChangedFlags(labelRes | 1), and 0
            // sits where it passes iconRes.
            OptionComponents.OptionIndicator(indicatorSize, 3510, 0, primaryColor, secondaryColor, composable, fillModifier);

            composable.g();
        } else {
            composable.k();
        }
        return Unit.INSTANCE;
    }
}

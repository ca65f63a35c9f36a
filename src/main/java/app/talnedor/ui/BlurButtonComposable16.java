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

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Circular gradient button with a fixed-tint "Blur 16" icon. Its setup mirrors HeaderComposable
 * and BlurButtonComposable8.
 */
public final class BlurButtonComposable16 implements kotlin.jvm.functions.Function2 {

    public BlurButtonComposable16() {

    }

    @Override
    public final Object invoke(Object composer, Object intChanged) {
        Composer composable = (Composer) composer;
        int changed = ((Number) intChanged).intValue();
        if (composable.A(changed & 1, (changed & 3) != 2)) {
            // Circular clipped container
            w0.l_2.a_2 companion = w0.l_2.a_2.b;
            // The container uses 28 scaled units, the same as the icon inside it, while
            // BlurButtonComposable8 uses 24.
            float size = ScreenDimensionsKt.scaledDpInt(28, composable, 6);
            w0.l_2 sized = SizeKt.n(companion, size);
            w0.l_2 clipped = A0.h_2.a(sized, Q.f_2.a);

            // Gradient background

            D0.A_2[] colors = new D0.A_2[]{new D0.A_2(D0.C_2.d(4286019447L)), new D0.A_2(D0.C_2.d(4283782485L)), new D0.A_2(D0.C_2.d(4282664004L))};
            // The three values keep their array order in the list.
            List<D0.A_2> colorList = CollectionsKt.listOf(colors);
            w0.l_2 background = E.p_2.a(clipped, new D0.c0_2(colorList), null, 6);

            // Box layout with centered content
            MeasurePolicy measurePolicy = BoxKt.d(w0.d_2.a_2.e, false);
            int keyHash = Long.hashCode(composable.d());
            CompositionLocalMap localMap = composable.e();

            w0.l_2 materialized = w0.i_2.c(composable, background);
            U0.g_2.W8.getClass();
            H_2$a factory = U0.g_2.a_2.b_4;
            // invalidApplier always throws, so the throw null below is never reached.
            if (composable.x() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composable.j();
            if (composable.v()) composable.K(factory);
            else composable.f();
            Q1_2.c(composable, measurePolicy, U0.g_2.a_2.g_4);
            Q1_2.c(composable, localMap, U0.g_2.a_2.f_4);
            Q1_2.a(composable, keyHash, U0.g_2.a_2.j);
            Q1_2.b(composable, U0.g_2.a_2.k);
            Q1_2.c(composable, materialized, U0.g_2.a_2.d_4);



            // The icon is emitted after the setup above and before composable.g(). This is the
            // box's only content call.
            makeLabeledIcon(composable);
            composable.g();
        } else {
            composable.k();
        }
        return Unit.INSTANCE;
    }

    private void makeLabeledIcon(Composer composable) {
        I0.d_2 icon = e0.c_2.a();
        String label = "Blur 16";
        w0.l_2.a_2 companion = w0.l_2.a_2.b;
        float size = ScreenDimensionsKt.scaledDpInt(28, composable, 6);
        w0.l_2 iconModifier = SizeKt.n(companion, size);
        // The tint is fixed at D0.A_2.f, not the theme iconColor used by the Undo, Redo, Cancel
        // and Done icons.
        long tint = D0.A_2.f;
        app.material.O0_2.b(icon, label, iconModifier, tint, composable, 0x00000C30, 0x00000000);
    }
}

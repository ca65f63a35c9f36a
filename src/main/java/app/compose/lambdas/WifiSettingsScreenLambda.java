package app.compose.lambdas;

import android.content.Context;

import androidx.compose.foundation.layout.I0_2;
import androidx.compose.foundation.layout.c1_2;
import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.Q1_2;
import androidx.compose.runtime.m_2;
import androidx.compose.ui.layout.Z_2;

import app.talnedor.processors.ScreenDimensionsKt;
import app.ui.colors.TextColors;
import app.ui.theme.ColorPalette;

import e1.z0_2;

import app.material.B5;
import app.material.g5_2;
import app.material.z5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Card with a title, a body text and two buttons. The second button opens the system Wi-Fi
 * settings and then runs onAction.
 */
public final class WifiSettingsScreenLambda implements Function2 {
    public final Function0 onAction;
    public final Context context;

    public WifiSettingsScreenLambda(Context context, Function0 onAction) {
        this.onAction = onAction;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        m_2 composer2 = (m_2) composer;
        int flags = (Integer) changed;
        // Content is emitted only when composer2.A returns true for bit 0 and the test that the
        // low two bits differ from 2. Otherwise the else branch calls k().
        if (composer2.A(flags & 1, (flags & 3) != 2)) {
            // Every dimension here comes from scaledDpInt(value, composer2, 6). Keep that pattern
            // when adding sizes so spacing stays consistent.
            float padding = ScreenDimensionsKt.scaledDpInt(12, composer2, 6);
            w0.l_2 modifier =
                    I0_2.f(w0.l_2.a_2.b, padding);
            // 12 * 10 is 120 before scaling. It is passed to c1_2.g after the Surface background
            // has been applied.
            w0.l_2 m = c1_2.g(E.p_2.b(modifier, ColorPalette.Surface, Q.f_2.b(ScreenDimensionsKt.scaledDpInt(12, composer2, 6))), ScreenDimensionsKt.scaledDpInt(12  * 10, composer2, 6));

            float horizontalPadding = ScreenDimensionsKt.scaledDpInt(6, composer2, 6);
            w0.l_2 paddingValues =
                    I0_2.f(c1_2.e(m, 1.0F), horizontalPadding);

            // Rounded card box holding the content column
            Z_2 measurePolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.e, false);
            // boxKey, elements and composedModifier are read before the node is started below, and
            // the Q1_2 calls then write them into it.
            int boxKey = Long.hashCode(composer2.d());
            G0_2 elements = composer2.e();
            w0.l_2 composedModifier = w0.i_2.c(composer2, paddingValues);

            U0.H_2.a factory = U0.g_2.a_2.b_4;
            // A null x() ends here. If i_2.b() returns, throw null raises a NullPointerException.
            if (composer2.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composer2.j();
            // When v() is true the node is created from factory. Otherwise f() is called instead.
            if (composer2.v()) {
                composer2.K(factory);
            } else {
                composer2.f();
            }

            U0.g_2.a_2.e setMeasurePolicy = U0.g_2.a_2.g_4;
            // The inner column repeats this setter sequence, with setupItemLayout standing in for
            // the key and update-block steps.
            Q1_2.c(composer2, measurePolicy, setMeasurePolicy);
            U0.g_2.a_2.g setLayoutDirection = U0.g_2.a_2.f_4;
            Q1_2.c(composer2, elements, setLayoutDirection);
            U0.g_2.a_2.b setInteger = U0.g_2.a_2.j;
            Q1_2.a(composer2, boxKey, setInteger);
            U0.g_2.a_2.a updateBlock = U0.g_2.a_2.k;
            Q1_2.b(composer2, updateBlock);
            U0.g_2.a_2.f setDensity = U0.g_2.a_2.d_4;
            Q1_2.c(composer2, composedModifier, setDensity);


            w0.l_2.a_2 fillMaxSize = w0.l_2.a_2.b;
            w0.l_2 fillSize = c1_2.e(fillMaxSize, 1.0F);

            w0.f_2.a_2 verticalAlignment = w0.d_2.a_2.n;
            // The 0x36 is passed unchanged as the flags argument of v_2.a.
            androidx.compose.foundation.layout.x_2 layoutPolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.c_2.c, verticalAlignment, composer2, 0x36);
            int halfSize = Long.hashCode(composer2.d());
            G0_2 centerMap = composer2.e();

            w0.l_2 fullModifier = w0.i_2.c(composer2, fillSize);
            if (composer2.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }

            composer2.j();
            if (composer2.v()) {
                composer2.K(factory);
            } else {
                composer2.f();
            }


            Q1_2.c(composer2, layoutPolicy, setMeasurePolicy);
            Q1_2.c(composer2, centerMap, setLayoutDirection);
            // setupItemLayout receives the key together with the setInteger and updateBlock
            // setters that the outer box applied directly.
            MediaDecoderSupport.setupItemLayout(halfSize, composer2, setInteger,composer2,updateBlock);
            Q1_2.c(composer2, fullModifier, setDensity);


            float verticalSpacing = ScreenDimensionsKt.scaledDpInt(6, composer2, 6);
            GifComposablesKt.VerticalSpacer(verticalSpacing, composer2, 0);

            // Strings are looked up by literal resource ids, which must match the app's generated
            // resource table.
            String appBarTitle = Z0.d_2.b(composer2, 2131952868);
            z0_2 textStyle = ((z5_2) composer2.O(B5.a)).h;
            i1.D_2 fontWeight = i1.D_2.l;


            // Only text, color, font weight, q1.h_2(5) and textStyle are set. The remaining slots
            // keep null, 0 or false.
            g5_2.b(
                    appBarTitle,
                    null,
                    TextColors.Title,
                    0L,
                    null,
                    fontWeight,
                    null,
                    0L,
                    null,
                    new q1.h_2(0x5),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    textStyle,
                    composer2,
                    0x180180,
                    0,
                    129978);

            String bodyText = Z0.d_2.b(composer2, 2131952869);
            z0_2 bodyStyle = ((z5_2) composer2.O(B5.a)).k;
            // The body uses ColorPalette.Secondary, q1.h_2(3) and no font weight, unlike the
            // title.
            g5_2.b(
                    bodyText,
                    null,
                    ColorPalette.Secondary,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    new q1.h_2(0x3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    bodyStyle,
                    composer2,
                    0x180,
                    0,
                    130042);

            float buttonSpacing = ScreenDimensionsKt.scaledDpInt(10, composer2, 6);
            GifComposablesKt.VerticalSpacer(buttonSpacing, composer2, 0);

            String messagePrimary = Z0.d_2.b(composer2, 2131951829);
            String messageSecondary = Z0.d_2.b(composer2, 2131952907);

            // A new InvokeWrapper is stored with B only if o(onAction) is true or G() returned the
            // marker aVar. Otherwise the stored object is reused.
            boolean isActionChanged = composer2.o(onAction);
            Object remembered = composer2.G();
            m_2.a_2.a aVar = m_2.a_2.a;

            if ((isActionChanged) || remembered == aVar) {
                remembered = new InvokeWrapper(0, onAction);
                composer2.B(remembered);
            }
            Function0 action = (Function0) remembered;

            Context context = this.context;
            // The non-short-circuit | means o(onAction) is always called, even when I(context)
            // already returned true.
            boolean isContextChanged = composer2.I(context) | composer2.o(onAction);
            Object rememberedContext = composer2.G();
            if (isContextChanged || rememberedContext == aVar) {
                // This action starts the Wi-Fi settings screen and then calls onAction, as in
                // MultiActionRunnable kind 0.
                rememberedContext = new MultiActionRunnable(0, context, onAction);
                composer2.B(rememberedContext);
            }
            Function0 actionContext = (Function0) rememberedContext;

            DualTitleButtonsKt.TwoTitleRow(messagePrimary, messageSecondary, action, (Function0) actionContext,null,null,composer2,0, 0x30);

            // These two g() calls pair with the two j() calls above. They close the column and
            // then the card, and removing either unbalances the nesting.
            composer2.g();
            composer2.g();
        } else {
            composer2.k();
        }
        return Unit.INSTANCE;
    }
}

package com.melbemex.shortvideos.maker.templates.editor.features.ai.create;

import D0.e0_2;
import D0.e0_2$a;

import E.N_2;
import E.v0_2;

import U0.H_2$a;
import U0.g_2$a_2$a;
import U0.g_2$a_2$b;
import U0.g_2$a_2$e;
import U0.g_2$a_2$f;
import U0.g_2$a_2$g;

import androidx.compose.foundation.layout.I0_2;
import androidx.compose.foundation.layout.c1_2;
import androidx.compose.foundation.layout.c_2$j;
import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Q1_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Z_2;

import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.FrameGenerationState;

import app.compose.lambdas.GifComposablesKt;
import composables.NodeUpdatesKt;
import app.talnedor.processors.ScreenDimensionsKt;
import dispatch.FunctionInvoker;
import app.material.g5_2;
import app.ui.theme.AppTheme;
import app.ui.theme.ColorPalette;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Renders the AI creation overlay: a tinted full box, an icon shown only in the Error state, and a
 * centred column with a title area, the current step text and a footer line.
 */
public final class AiCreateScreenContent implements Function2 {
    public final Function0 onItemClick;
    public final State uiState;

    public AiCreateScreenContent(MutableState uiState, Function0 onItemClick) {
        this.onItemClick = onItemClick;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.m_2) obj;
        int changed = (Integer) obj2;
        // When this check fails, the whole body is skipped and only the else branch at the end
        // runs.
        if (((changed & 3) != 2) || !composer.getSkipping()) {
            // The overlay colour is the theme Primary colour at 0.65 alpha.
            long overlayColor = D0.A_2.c(0.65F, AppTheme.getThemeStyle().Primary);
            e0_2$a shape = e0_2.a;
            Modifier.a_2 modifier = Modifier.a_2.b;
            Modifier overlayModifier = E.p_2.b(modifier, overlayColor, shape).then(c1_2.c);
            w0.f_2 boxAlignment = w0.d_2.a_2.a;
            Z_2 boxPolicy = androidx.compose.foundation.layout.j_2.d(boxAlignment, false);
            // Each of the three layout nodes below repeats the same sequence: read the key hash
            // and locals, build the modifier, create or reuse the node, then apply the measure
            // policy, locals, key hash and modifier in that order.
            int keyHash = Long.hashCode(composer.d());
            G0_2 localMap = composer.e();
            Modifier materialized = w0.i_2.c(composer, overlayModifier);
            U0.g_2.W8.getClass();
            H_2$a nodeFactory = U0.g_2.a_2.b_4;
            // The throw null after i_2.b() ensures control never falls through when x() returns
            // null.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composer.j();
            // The node is created with nodeFactory when v() is true; otherwise the existing node
            // is reused through f().
            if (composer.v()) {
                composer.K(nodeFactory);
            } else {
                composer.f();
            }
            g_2$a_2$e setMeasurePolicy = U0.g_2.a_2.g_4;
            Q1_2.c(composer, boxPolicy, setMeasurePolicy);
            g_2$a_2$g setLocalMap = U0.g_2.a_2.f_4;
            Q1_2.c(composer, localMap, setLocalMap);
            Integer keyHashValue = keyHash;
            g_2$a_2$b setKeyHash = U0.g_2.a_2.j;
            Q1_2.a(composer, keyHashValue, setKeyHash);
            g_2$a_2$a updateBlock = U0.g_2.a_2.k;
            Q1_2.b(composer, updateBlock);
            g_2$a_2$f setModifier = U0.g_2.a_2.d_4;
            Q1_2.c(composer, materialized, setModifier);
            State state = uiState;
            // The state is read here for the icon and again further down for the step index, so
            // both branches react to the same holder.
            boolean isError = (FrameGenerationState) state.getValue() instanceof FrameGenerationState.Error;
            androidx.compose.foundation.layout.p_2 boxScope = androidx.compose.foundation.layout.p_2.a;
            if (isError) {
                composer.p(-1542127690);
                // The icon resource depends on AppTheme.isDarkTheme.
                H0.c_2 icon = Z0.b_2.a(AppTheme.isDarkTheme ? 2131231494 : 2131231495, composer, 0);
                Modifier iconModifier = boxScope.i(c1_2.n(I0_2.f(modifier, ScreenDimensionsKt.scaledDpInt(12, composer, 6)),
                        ScreenDimensionsKt.scaledDpInt(32, composer, 6)), w0.d_2.a_2.c);
                Function0 onClick = onItemClick;
                // The click wrapper is stored and rebuilt only when onItemClick changes or nothing
                // is stored yet, so recompositions keep the same instance.
                boolean clickChanged = composer.changed(onClick);
                Object remembered = composer.rememberedValue();
                if (clickChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = new FunctionInvoker(onClick, 4);
                    composer.updateRememberedValue(remembered);
                }
                v0_2.a(icon, null, N_2.c(iconModifier, false, null, null, (Function0) remembered, 15), null, null, 0.0F, null, composer, 56, 120);
            } else {
                // The non-error branch still opens and closes a group, under a different key, so
                // both branches leave the group structure balanced.
                composer.p(-1546095225);
            }
            composer.m();
            Modifier columnModifier = boxScope.i(modifier, w0.d_2.a_2.e);
            c_2$j arrangement = androidx.compose.foundation.layout.c_2.a;
            // Column children are spaced 12 scaled dp apart.
            androidx.compose.foundation.layout.x_2 columnPolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.c_2.i(ScreenDimensionsKt.scaledDpInt(12,
                    composer, 6)), w0.d_2.a_2.n, composer, 48);
            int keyHash2 = Long.hashCode(composer.d());
            G0_2 localMap2 = composer.e();
            Modifier materialized2 = w0.i_2.c(composer, columnModifier);
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composer.j();
            if (composer.v()) {
                composer.K(nodeFactory);
            } else {
                composer.f();
            }
            Q1_2.c(composer, columnPolicy, setMeasurePolicy);
            Q1_2.c(composer, localMap2, setLocalMap);
            NodeUpdatesKt.setKeyHash(keyHash2, composer, setKeyHash, composer, updateBlock);
            Q1_2.c(composer, materialized2, setModifier);
            GifComposablesKt.VerticalSpacer(ScreenDimensionsKt.scaledDpInt(10, composer, 6), composer, 0);
            // A box of 120 scaled dp holds the title content.
            Modifier animationModifier = c1_2.n(modifier, ScreenDimensionsKt.scaledDpInt(120, composer, 6));
            Z_2 animationPolicy = androidx.compose.foundation.layout.j_2.d(boxAlignment, false);
            int keyHash3 = Long.hashCode(composer.d());
            G0_2 localMap3 = composer.e();
            Modifier materialized3 = w0.i_2.c(composer, animationModifier);
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composer.j();
            if (composer.v()) {
                composer.K(nodeFactory);
            } else {
                composer.f();
            }
            Q1_2.c(composer, animationPolicy, setMeasurePolicy);
            Q1_2.c(composer, localMap3, setLocalMap);
            NodeUpdatesKt.setKeyHash(keyHash3, composer, setKeyHash, composer, updateBlock);
            Q1_2.c(composer, materialized3, setModifier);
            GifComposablesKt.showTitleText(composer, 0);
            // Closes the 120 dp box, so the texts below belong to the column.
            composer.g();
            // The list order must match the indices below: 0 Loading, 1 GenerateFirstFrame, 2
            // AllCompleted.
            List steps = kotlin.collections.s_2.listOf(new String[]{Z0.d_2.b(composer, 2131953129), Z0.d_2.b(composer, 2131952437),
                    Z0.d_2.b(composer, 2131951933)});
            FrameGenerationState frameGenerationState = (FrameGenerationState) state.getValue();
            int i;
            // Error maps to -1, and any other subtype throws NoWhenBranchMatchedException, so a
            // new FrameGenerationState subtype must be added here.
            if (frameGenerationState instanceof FrameGenerationState.Loading) {
                i = 0;
            } else if (frameGenerationState instanceof FrameGenerationState.GenerateFirstFrame) {
                i = 1;
            } else if (frameGenerationState instanceof FrameGenerationState.AllCompleted) {
                i = 2;
            } else {
                if (!(frameGenerationState instanceof FrameGenerationState.Error)) {
                    throw new NoWhenBranchMatchedException();
                }
                i = -1;
            }
            // In the Error state a single error-coloured message replaces the step text.
            if (i == -1) {
                composer.p(596276234);
                g5_2.b(Z0.d_2.b(composer, 2131952374), null, ColorPalette.errorColor, ScreenDimensionsKt.scaledSp(14, composer, 6), null, i1.D_2.i, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 1573248, 0, 262058);
                composer.m();
            } else {
                composer.p(596581925);
                int index = 0;
                // Only the step whose index equals i is drawn; the others emit empty groups. For
                // example, GenerateFirstFrame gives i = 1, so only the second string appears.
                for (Object step : steps) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        kotlin.collections.s_2.throwIndexOverflow();
                    }
                    String str = (String) step;
                    if (index == i) {
                        composer.p(815168970);
                        g5_2.b(str, null, AppTheme.getThemeStyle().Black, ScreenDimensionsKt.scaledSp(14, composer, 6), null, i1.D_2.k, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, composer, 1572864, 0, 262058);
                    } else {
                        composer.p(809135719);
                    }
                    composer.m();
                    index = nextIndex;
                }
                composer.m();
            }
            // The footer is drawn in every state, at 11 scaled sp.
            g5_2.b(Z0.d_2.b(composer, 2131952669), null, AppTheme.getThemeStyle().Black, ScreenDimensionsKt.scaledSp(11, composer, 6), null, null, null, 0L, null,
                    new q1.h_2(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 261098);
            composer.g();
            composer.p(-1546095225);
            composer.m();
            // Closes the outer overlay box opened at the top.
            composer.g();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

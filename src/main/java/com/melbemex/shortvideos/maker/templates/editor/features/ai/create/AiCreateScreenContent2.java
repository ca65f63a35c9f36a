package com.melbemex.shortvideos.maker.templates.editor.features.ai.create;

import app.compose.lambdas.MediaDecoderSupport;
import app.compose.lambdas.GifComposablesKt;
import app.compose.lambdas.LayoutSetup;
import app.dispatch.KindedAction;
import app.ui.theme.AppTheme;
import app.ui.theme.ColorPalette;

import androidx.compose.foundation.layout.I0_2;
import androidx.compose.foundation.layout.c1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Q1_2;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.MeasurePolicy;

import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.VideoProcessState;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Draws the AI creation progress overlay: a box with an optional close button, and a content node
 * with a 120-unit title animation, the current step label and a footer text. uiState is read
 * during composition, so a new state redraws the overlay.
 */
public final class AiCreateScreenContent2 implements Function2 {
    public final Function0 onClick;
    public final State uiState;

    public AiCreateScreenContent2(MutableState mutableState, Function0 function0) {
        this.onClick = function0;
        this.uiState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composable = (Composer) obj;
        int changedFlags = (Integer) obj2;
        // The body runs only when composable.A accepts these change flags. Otherwise
        // skipToGroupEnd keeps the previous output unchanged.
        if (composable.A(changedFlags & 1, (changedFlags & 3) != 2)) {
            long backgroundColor = D0.A_2.c(0.65F, AppTheme.getThemeStyle().Primary);
            D0.e0_2.a shape = D0.e0_2.a;
            Modifier.a_2 modifierCompanion = Modifier.a_2.b;
            Modifier m = E.p_2.b(modifierCompanion, backgroundColor, shape).then(c1_2.c);
            w0.f_2 boxAlignment = w0.d_2.a_2.a;
            MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.j_2.d(boxAlignment, false);
            // The key hash and local map are read before the node is started, so they belong to
            // this box's position.
            int compositeKeyHash = Long.hashCode(composable.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composable.getCurrentCompositionLocalMap();
            Modifier materialize = w0.i_2.c(composable, m);
            U0.H_2.a composeNodeFactory = U0.g_2.a_2.b_4;
            // Layout nodes can only be emitted with an applier present
            if (composable.getApplier() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            // An existing node is reused when recomposing and created only while inserting. The
            // matching endNode for this outer box is the last call in the body.
            composable.startReusableNode();
            if (composable.getInserting()) {
                composable.createNode(composeNodeFactory);
            } else {
                composable.useNode();
            }
            U0.g_2.a_2.e composeSetMeasurePolicy = U0.g_2.a_2.g_4;
            // These setters run in the same order for every node in this body.
            // LayoutSetup.setupItemLayout and IgnoreFailureListener.applyUpdaterSettings repeat
            // the middle steps.
            Q1_2.c(composable, boxMeasurePolicy, composeSetMeasurePolicy);
            U0.g_2.a_2.g composeSetLayoutDirection = U0.g_2.a_2.f_4;
            Q1_2.c(composable, localMap, composeSetLayoutDirection);
            Integer compositeKeyHashValue = compositeKeyHash;
            U0.g_2.a_2.b composeSetInteger = U0.g_2.a_2.j;
            Q1_2.a(composable, compositeKeyHashValue, composeSetInteger);
            U0.g_2.a_2.a composeUpdateBlock = U0.g_2.a_2.k;
            Q1_2.b(composable, composeUpdateBlock);
            U0.g_2.a_2.f composeSetDensity = U0.g_2.a_2.d_4;
            Q1_2.c(composable, materialize, composeSetDensity);
            State uiState = this.uiState;
            // isError is read once here for the close button. The step mapping below reads uiState
            // again.
            boolean isError = (VideoProcessState) uiState.getValue() instanceof VideoProcessState.Error;
            androidx.compose.foundation.layout.p_2 boxScope = androidx.compose.foundation.layout.p_2.a;
            // Close button is only offered in the error state
            if (isError) {
                // Each branch opens a replace group with its own key, so switching between error
                // and non-error swaps the close button in or out.
                composable.startReplaceGroup(747143540);
                H0.c_2 painter = Z0.b_2.a(AppTheme.isDarkTheme ? 2131231494 : 2131231495, composable, 0);
                Modifier closeModifier = boxScope.i(c1_2.n(I0_2.f(modifierCompanion, MediaDecoderSupport.scaledDpInt(12, composable, 6)), MediaDecoderSupport.scaledDpInt(32, composable, 6)), w0.d_2.a_2.c);
                Function0 onClick = this.onClick;
                // The click action is rebuilt only when onClick changes or nothing has been
                // remembered yet. Otherwise the clickable modifier gets the same lambda on every
                // recomposition.
                boolean clickChanged = composable.changed(onClick);
                Object remembered = composable.rememberedValue();
                if (clickChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = new KindedAction(onClick, 2);
                    composable.updateRememberedValue(remembered);
                }
                E.v0_2.a(painter, null, E.N_2.c(closeModifier, false, null, null, (Function0) remembered, 15), null, null, 0.0F, null, composable, 56, 120);
            } else {
                composable.startReplaceGroup(743137317);
            }
            // This one endReplaceGroup closes whichever group either branch opened.
            composable.endReplaceGroup();
            Modifier contentModifier = boxScope.i(modifierCompanion, w0.d_2.a_2.e);
            androidx.compose.foundation.layout.c_2.j arrangement = androidx.compose.foundation.layout.c_2.a;
            // This node gets a measure policy built with 12 scaled units of spacing. Its children
            // are the spacer, the animation box, the step text and the footer.
            androidx.compose.foundation.layout.x_2 contentMeasurePolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.c_2.i(MediaDecoderSupport.scaledDpInt(12, composable, 6)), w0.d_2.a_2.n, composable, 48);
            int compositeKeyHash2 = Long.hashCode(composable.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composable.getCurrentCompositionLocalMap();
            Modifier materialize2 = w0.i_2.c(composable, contentModifier);
            if (composable.getApplier() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composable.startReusableNode();
            if (composable.getInserting()) {
                composable.createNode(composeNodeFactory);
            } else {
                composable.useNode();
            }
            Q1_2.c(composable, contentMeasurePolicy, composeSetMeasurePolicy);
            Q1_2.c(composable, localMap2, composeSetLayoutDirection);
            // This does the key hash and update block steps that the outer box does by hand.
            LayoutSetup.setupItemLayout(compositeKeyHash2, composable, composeSetInteger, composable, composeUpdateBlock);
            Q1_2.c(composable, materialize2, composeSetDensity);
            GifComposablesKt.VerticalSpacer(MediaDecoderSupport.scaledDpInt(10, composable, 6), composable, 0);
            // The animation box is sized from 120 scaled units. Its node is closed by the endNode
            // right after showTitleText.
            Modifier animationModifier = c1_2.n(modifierCompanion, MediaDecoderSupport.scaledDpInt(120, composable, 6));
            MeasurePolicy boxMeasurePolicy2 = androidx.compose.foundation.layout.j_2.d(boxAlignment, false);
            int compositeKeyHash3 = Long.hashCode(composable.getCompositeKeyHashCode());
            CompositionLocalMap localMap3 = composable.getCurrentCompositionLocalMap();
            Modifier materialize3 = w0.i_2.c(composable, animationModifier);
            if (composable.getApplier() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composable.startReusableNode();
            if (composable.getInserting()) {
                composable.createNode(composeNodeFactory);
            } else {
                composable.useNode();
            }
            Q1_2.c(composable, boxMeasurePolicy2, composeSetMeasurePolicy);
            Q1_2.c(composable, localMap3, composeSetLayoutDirection);
            LayoutSetup.setupItemLayout(compositeKeyHash3, composable, composeSetInteger, composable, composeUpdateBlock);
            Q1_2.c(composable, materialize3, composeSetDensity);
            GifComposablesKt.showTitleText(composable, 0);
            composable.endNode();
            // The label order must match the stepIndex mapping below: Loading is 0,
            // RemoveBackground 1, GenerateFirstFrame 2, SendServerRequest 3, DownloadVideo 4 and
            // AllCompleted 5. A new step needs its label at the same position.
            List listListOf = CollectionsKt.listOf(new String[]{Z0.d_2.b(composable, 2131953129), Z0.d_2.b(composable, 2131953023),
                    Z0.d_2.b(composable, 2131952436), Z0.d_2.b(composable, 2131952437), Z0.d_2.b(composable, 2131952262),
                    Z0.d_2.b(composable, 2131951933)});
            VideoProcessState videoProcessState = (VideoProcessState) uiState.getValue();
            // Index of the step label to highlight; -1 for the error state
            int stepIndex;
            if (videoProcessState instanceof VideoProcessState.Loading) {
                stepIndex = 0;
            } else if (videoProcessState instanceof VideoProcessState.RemoveBackground) {
                stepIndex = 1;
            } else if (videoProcessState instanceof VideoProcessState.GenerateFirstFrame) {
                stepIndex = 2;
            } else if (videoProcessState instanceof VideoProcessState.SendServerRequest) {
                stepIndex = 3;
            } else if (videoProcessState instanceof VideoProcessState.DownloadVideo) {
                stepIndex = 4;
            } else if (videoProcessState instanceof VideoProcessState.AllCompleted) {
                stepIndex = 5;
            } else {
                // Any VideoProcessState subtype not listed here throws
                // NoWhenBranchMatchedException, so new subtypes must get a branch.
                if (!(videoProcessState instanceof VideoProcessState.Error)) {
                    throw new NoWhenBranchMatchedException();
                }
                stepIndex = -1;
            }
            // The error state shows one message in the Hint colour instead of a step label.
            if (stepIndex == -1) {
                composable.startReplaceGroup(1344340904);
                h0.g5_2.b(Z0.d_2.b(composable, 2131952374), null, ColorPalette.Hint, MediaDecoderSupport.scaledSp(14, composable, 6), null, i1.D_2.i, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composable, 1573248, 0, 262058);
                composable.endReplaceGroup();
            } else {
                composable.startReplaceGroup(1344646595);
                // Only the label whose index equals stepIndex is drawn; the others open empty
                // groups. For example, DownloadVideo gives 4, so only the fifth label appears.
                int index = 0;
                for (Object item : listListOf) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    String str = (String) item;
                    if (index == stepIndex) {
                        composable.startReplaceGroup(-346197016);
                        h0.g5_2.b(str, null, AppTheme.getThemeStyle().Black, MediaDecoderSupport.scaledSp(14, composable, 6), null, i1.D_2.k, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, composable, 1572864, 0, 262058);
                    } else {
                        composable.startReplaceGroup(-352717339);
                    }
                    composable.endReplaceGroup();
                    index = nextIndex;
                }
                composable.endReplaceGroup();
            }
            // The footer is drawn in every state, including the error state, at 11 scaled sp.
            h0.g5_2.b(Z0.d_2.b(composable, 2131952669), null, AppTheme.getThemeStyle().Black, MediaDecoderSupport.scaledSp(11, composable, 6), null, null, null, 0L, null,
                    new q1.h_2(3), 0L, 0, false, 0, 0, null, composable, 0, 0, 261098);
            // This closes the content node; the final endNode closes the outer box.
            composable.endNode();
            composable.startReplaceGroup(743137317);
            composable.endReplaceGroup();
            composable.endNode();
        } else {
            composable.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

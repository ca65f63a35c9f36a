/*
 * Composes a card with a title, an input area whose value is read from selectedPlan, and a
 * two-button row, using short-named composer and layout helpers. Three nested layout nodes are
 * built in turn: the card box, a column inside it and a box around the input, each from the same
 * factory and setter values. The back button is onBack wrapped in InvokeCallbackRunnable, and the
 * other button is a SubmitIfNotEmptyAction over the same selectedPlan state, which reads it as a
 * TextFieldValue and hands non-empty text to onPurchase. All three callbacks passed down are
 * remembered in the slot table and rebuilt only when their captured inputs change.
 */
package app.dashboard;

import app.compose.lambdas.DualTitleButtonsKt;
import app.compose.lambdas.GifComposablesKt;
import app.compose.lambdas.MediaDecoderSupport;

import android.content.Context;

import androidx.compose.foundation.layout.I0_2;
import androidx.compose.foundation.layout.c1_2;
import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.Q1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s0_2;
import androidx.compose.ui.layout.Z_2;

import app.talnedor.processors.ScreenDimensionsKt;
import app.ui.theme.AppTheme;

import e1.z0_2;

import app.material.g5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TrialPaywallContentLambda implements Function2 {
    public final B0.A_2 contentModifier;
    public final Function0 onBack;
    public final Context context;
    public final Function1 onPurchase;
    public final s0_2 selectedPlan;

    public TrialPaywallContentLambda(B0.A_2 contentModifier, Function0 onBack, Context context, Function1 onPurchase, s0_2 selectedPlan) {
        this.contentModifier = contentModifier;
        this.onBack = onBack;
        this.context = context;
        this.onPurchase = onPurchase;
        this.selectedPlan = selectedPlan;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int number = (Integer) changed;
        // Content is emitted unless the low two bits of changed equal 2 and the composer may skip;
        // for example, changed 2 with skipping true goes to skipToGroupEnd, while changed 3 always
        // composes.
        if (((number & 3) != 2 || !composer2.getSkipping())) {
            float verticalPadding = ScreenDimensionsKt.scaledDpInt(12, composer2, 6);
            float top = ScreenDimensionsKt.scaledDpInt(24, composer2, 6);

            androidx.compose.ui.Modifier.a_2 base = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier modifier =
                    I0_2.g(base, verticalPadding, top);
            // The card's figures all pass through scaledDpInt: raw 12 again for Q.f_2.b and 0x8C
            // (140) for c1_2.g.
            androidx.compose.ui.Modifier sized = c1_2.g(E.p_2.b(modifier, AppTheme.colors().cardBackground, Q.f_2.b(ScreenDimensionsKt.scaledDpInt(12, composer2, 6))), ScreenDimensionsKt.scaledDpInt(0x8C, composer2, 6));
            float modifierSize = ScreenDimensionsKt.scaledDpInt(6, composer2, 6);

            androidx.compose.ui.Modifier insidePadding = I0_2.f(c1_2.e(sized, 1.0F), modifierSize);
            // Rounded card box holding the content column
            Z_2 boxMeasurePolicy =
                    androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.e, false);

            // hashCode, locals and boundModifier are read from composer2 before the node block and
            // handed to Q1_2 after it, the same order used for the other two nodes.
            int hashCode = Long.hashCode(composer2.d());
            G0_2 locals = composer2.e();
            androidx.compose.ui.Modifier boundModifier = w0.i_2.c(composer2, insidePadding);

            U0.H_2.a factory = U0.g_2.a_2.b_4;

            // A null composer2.x() stops here: i_2.b() is called, and if it returns, throw null
            // raises NullPointerException.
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
            // The five setter values are fetched once and reused for all three nodes, each
            // receiving its policy, locals, key hash, init block and modifier through them.
            U0.g_2.a_2.e setMeasurePolicy =
                    U0.g_2.a_2.g_4;
            Q1_2.c(composer2, boxMeasurePolicy, setMeasurePolicy);

            U0.g_2.a_2.g setLayoutDirection =
                    U0.g_2.a_2.f_4;
            Q1_2.c(composer2, locals, setLayoutDirection);

            U0.g_2.a_2.b setInteger =
                    U0.g_2.a_2.j;
            Q1_2.a(composer2, hashCode, setInteger);


            U0.g_2.a_2.a updateBlock =
                    U0.g_2.a_2.k;

            Q1_2.b(composer2, updateBlock);

            U0.g_2.a_2.f setDensity =
                    U0.g_2.a_2.d_4;

            Q1_2.c(composer2, boundModifier, setDensity);

            // Built from base rather than the card's chain, so the column's modifier starts fresh.
            androidx.compose.ui.Modifier fillSize = c1_2.e(base, 1.0F);


            w0.f_2.a_2 horizontalAlignment = w0.d_2.a_2.n;

            androidx.compose.foundation.layout.x_2 rowLayoutPolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.c_2.c, horizontalAlignment, composer2, 0x36);
            // hash is read after the card node's set-up and reaches
            // MediaDecoderSupport.setupItemLayout with setInteger and updateBlock, instead of
            // separate Q1_2.a and Q1_2.b calls.
            int hash = Long.hashCode(composer2.d());


            G0_2 containerLocals = composer2.e();
            androidx.compose.ui.Modifier boundContainer = w0.i_2.c(composer2, fillSize);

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
            Q1_2.c(composer2, rowLayoutPolicy, setMeasurePolicy);
            Q1_2.c(composer2, containerLocals, setLayoutDirection);
            MediaDecoderSupport.setupItemLayout(hash, composer2,setInteger, composer2, updateBlock);

            Q1_2.c(composer2, boundContainer, setDensity);
            String titleText = Z0.d_2.b(composer2, 2131952973);
            // The title size goes through scaledSp, while its padding figures go through
            // scaledDpInt.
            long titleSize = ScreenDimensionsKt.scaledSp(12, composer2, 6);

            i1.D_2 titleWeight = i1.D_2.k;
            long titleColor = AppTheme.colors().accent;

            // Only the first and fourth figures are scaled (6 and 4 raw); the two middle ones are
            // 0 and the trailing 6 is passed as is.
            androidx.compose.ui.Modifier textModifier = I0_2.j(base, ScreenDimensionsKt.scaledDpInt(6, composer2, 6), 0.0F, 0.0F, ScreenDimensionsKt.scaledDpInt(4, composer2, 6), 6);
            g5_2.b(
                    titleText,
                    textModifier,
                    titleColor,
                    titleSize,
                    null,
                    titleWeight,
                    null,
                    0L,
                    null,
                    new q1.h_2(0x5),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer2,
                    0x180000,
                    0,
                    261032);

            float spacer = ScreenDimensionsKt.scaledDpInt(6, composer2, 6);

            // A 6-unit spacer separates the title from the input box.
            GifComposablesKt.VerticalSpacer(spacer, composer2, 0);

            // Bordered box holding the text field
            androidx.compose.ui.Modifier boxed = c1_2.g(c1_2.e(B0.D_2.a(base, contentModifier), 1.0F), ScreenDimensionsKt.scaledDpInt(32, composer2, 6));


            float plusPadding = ScreenDimensionsKt.scaledDpInt(6, composer2, 6);

            androidx.compose.ui.Modifier paddingedBox = I0_2.h(boxed, plusPadding, 0.0F, 2);
            // Q.f_2.b gets a raw 4 here rather than a scaledDpInt value as the card's does.
            androidx.compose.ui.Modifier borderedState = E.w_2.a(1, AppTheme.colors().accent, Q.f_2.b(4), paddingedBox);

            androidx.compose.ui.Modifier outsideBox = E.p_2.b(borderedState, AppTheme.colors().fieldBackground, D0.e0_2.a);

            Z_2 boxDefaultPolicy =
                    androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.a, false);

            // Third node: the input box gets its own key hash, locals and modifier, read before
            // and applied after its node block like the outer two.
            int outsideHash = Long.hashCode(composer2.d());

            G0_2 outsideLocals = composer2.e();
            androidx.compose.ui.Modifier boundOutside = w0.i_2.c(composer2, outsideBox);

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

            Q1_2.c(composer2, boxDefaultPolicy, setMeasurePolicy);
            Q1_2.c(composer2, outsideLocals, setLayoutDirection);
            MediaDecoderSupport.setupItemLayout(outsideHash, composer2,setInteger, composer2, updateBlock);

            Q1_2.c(composer2, boundOutside, setDensity);
            // planState is shared: its value goes to R.r_2.b, and the same state goes to
            // DialogContentSlot, FieldDecorationLambda and SubmitIfNotEmptyAction, so the purchase
            // button reads whatever value the state holds when clicked.
            s0_2 planState = this.selectedPlan;

            k1.H_2 state = (k1.H_2) planState.getValue();


            z0_2 textStyle = new z0_2(AppTheme.colors().accent, ScreenDimensionsKt.scaledSp(0xc, composer2, 6), null, null, 0L,
                    null, 0, ScreenDimensionsKt.scaledSp(0xc, composer2, 6), null,
                    null, 16646140);


            D0.m0_2 action = new D0.m0_2(AppTheme.colors().cursor);
            w0.f_2 alignment = w0.d_2.a_2.d;

            androidx.compose.ui.Modifier alignedBox = androidx.compose.foundation.layout.p_2.a.i(base, alignment);
            androidx.compose.ui.Modifier padded = I0_2.h(alignedBox, ScreenDimensionsKt.scaledDpInt(8, composer2, 6), 0.0F, 2);

            // DialogContentSlot is rebuilt only when context changes or the slot is empty;
            // planState is not checked, so a new selectedPlan object alone keeps the stored
            // instance.
            boolean hasContext = composer2.changedInstance(context);
            Object lambda = composer2.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();

            if (hasContext || lambda == emptySlot) {
                lambda = new DialogContentSlot(0, planState, context);
                composer2.updateRememberedValue(lambda);
            }

            R.r_2.b(state, (Function1) lambda, padded, false, textStyle, null,null, false, 1, 0, null,null,null, action,
                    r0.w_2.c(2074557953, composer2,new FieldDecorationLambda(planState, 0)),composer2,0x30000000, 196608, 15832);


            composer2.g();

            float padding2 = ScreenDimensionsKt.scaledDpInt(6, composer2, 6);

            GifComposablesKt.VerticalSpacer(padding2, composer2, 0);

            String primaryLabel = Z0.d_2.b(composer2, 2131951793);
            String secondaryLabel = Z0.d_2.b(composer2, 2131953025);

            // onBack is rewrapped only when it changed or the slot is empty, so the button gets
            // the same InvokeCallbackRunnable across recompositions otherwise.
            boolean hasAction = composer2.changed(onBack);
            Object onBackAction = composer2.rememberedValue();

            if (hasAction || onBackAction == emptySlot) {
                onBackAction = new InvokeCallbackRunnable(0, onBack);
                composer2.updateRememberedValue(onBackAction);
            }

            Function0 onBackCallback = (Function0) onBackAction;
            // Both checks run before the slot read and are joined with ||; the
            // SubmitIfNotEmptyAction is rebuilt when context or onPurchase changed or the slot is
            // empty, but not for a new selectedPlan object.
            boolean hasContext2 = composer2.changedInstance(context);
            boolean hasPurchase = composer2.changed(onPurchase);

            Object purchaseAction = composer2.rememberedValue();
            if (hasContext2 || hasPurchase || purchaseAction == emptySlot) {
                purchaseAction = new SubmitIfNotEmptyAction(planState, context, onPurchase);
                composer2.updateRememberedValue(purchaseAction);
            }

            Function0 purchaseCallback = (Function0) purchaseAction;

            DualTitleButtonsKt.TwoTitleRow(primaryLabel, secondaryLabel, onBackCallback, purchaseCallback,null,null,composer2,0, 0x30);

            // This branch makes three composer2.g() calls, matching the three node set-ups above.
            composer2.g();
            composer2.g();

        } else {
            // Nothing is emitted and no remembered slot is read or replaced.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

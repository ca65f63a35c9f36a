/*
 * Bundles three Compose bodies behind one Function2 and picks one by caseIndex on every invoke.
 * Case 0 draws a padded, rounded surface box holding a centered column with a title, a spacer and
 * a two-button row whose callbacks forward to the two stored actions. Case 1 hands off to
 * ProgressOverlay. The last branch measures content with a stored MeasurePolicy. The meaning of
 * primary and secondary changes with the case, so the constructor and objects used must match the
 * index. Cases 0 and 1 return Unit, while the last branch returns the measure result.
 */
package app.dashboard;

import android.content.Context;

import app.talnedor.processors.ScreenDimensionsKt;
import app.compose.lambdas.DualTitleButtonsKt;
import app.compose.lambdas.NodeUpdates;
import app.compose.lambdas.Spacers;
import app.editor.panel.ExportDialogsKt;
import app.functions.AlignModifier;
import app.material.TextComposables;
import app.ui.theme.ColorPalette;

import node.ComposeNodes.ComposeNodeFactory;
import node.ComposeUi;
import node.ComposeUi.ComposeUiNodeSetters.ComposeSetCompositionLocals;
import node.ComposeUi.ComposeUiNodeSetters.ComposeSetInteger;
import node.ComposeUi.ComposeUiNodeSetters.ComposeSetMeasurePolicy;
import node.ComposeUi.ComposeUiNodeSetters.ComposeSetModifier;
import node.ComposeUi.ComposeUiNodeSetters.ComposeUpdateBlock;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Q1_2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;

import callbacks.CallbackHolder;
import closures.ComposableLambda;
import font.FontWeight;
import resources.StringResources;
import shapes.Border;
import style.TextAlign;
import ui.Alignment;
import ui.Modifier;
import ui.ModifierMaterializer;
import unit.BoxConstraintsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// caseIndex selects the body: the two-button card, the progress overlay, or a box-with-constraints measure.
public final class ComposeContentLambda implements Function2 {
    /**
     * Indexes 0 and 1 have fixed bodies, and every other value, negative ones included, goes to
     * the measuring branch.
     */
    public final int caseIndex;
    /**
     * Case 0 reads this as the Function0 for the first button, case 1 as the overlay's Function0,
     * and the last branch as a MeasurePolicy.
     */
    public final Object primary;
    /**
     * Case 0 reads this as the second button's Function0, case 1 as a Context, and the last branch
     * as a Function3 holding the content.
     */
    public final Object secondary;

    /**
     * The index is stored as given, so the caller must pass objects whose runtime types match what
     * that branch casts them to.
     */
    public ComposeContentLambda(int i, Object primary, CallbackHolder secondary) {
        this.caseIndex = i;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0:
                {
                    Function0 function0 = (Function0) this.primary;
                    Function0 function02 = (Function0) this.secondary;
                    Composer composable = (Composer) p1;
                    int intValue = ((Integer) p2).intValue();
                    // The body is skipped only when the low two bits of the flags equal 2 and the
                    // composer reports skipping; for example, 2 with skipping on calls
                    // skipToGroupEnd, while 3 or 0 always composes.
                    if (((intValue & 3) != 2 || !composable.getSkipping())) {
                        float outerPadding = ScreenDimensionsKt.scaledDpInt(12, composable, 6);
                        Modifier.ModifierChainBuilder baseModifier = Modifier.ModifierChainBuilder.INSTANCE;
                        // Modifiers wrap innermost first: padding by outerPadding, a surface
                        // background with a rounded border of scaled 12, then SizeKt.g with scaled
                        // 140, SizeKt.e with 1.0F, and finally PaddingKt.f with scaled 6.
                        Modifier modifierF = PaddingKt.f(SizeKt.e(SizeKt.g(AlignModifier.background(PaddingKt.f(baseModifier, outerPadding),
                                ColorPalette.surface, Border.rounded(ScreenDimensionsKt.scaledDpInt(12, composable, 6))),
                                ScreenDimensionsKt.scaledDpInt(140, composable, 6)), 1.0F), ScreenDimensionsKt.scaledDpInt(6, composable, 6));
                        MeasurePolicy measurePolicy = androidx.compose.foundation.layout.j_2.d(Alignment.Companion.center, false);
                        // Long.hashCode folds the long into an int by XORing its high and low
                        // halves; for example, 1L << 32 gives 1.
                        int hashCode = Long.hashCode(composable.d());
                        CompositionLocalMap compositionLocalMapE = composable.e();
                        Modifier modifierC = ModifierMaterializer.materialize(composable, modifierF);
                        ComposeUi.Companion.getClass();
                        ComposeNodeFactory composeNodeFactory = ComposeUi.ComposeUiNodeSetters.nodeFactory;
                        // If x() returns null, i_2.b() runs and then null is thrown, which raises
                        // NullPointerException, so nothing below is reached.
                        if (composable.x() == null) {
                            androidx.compose.runtime.i_2.b();
                            throw null;
                        }
                        composable.j();
                        if (composable.v()) {
                            composable.K(composeNodeFactory);
                        } else {
                            composable.f();
                        }
                        // Each value goes to Q1_2 together with the setter of the same kind, and
                        // the column below reuses these same setter objects.
                        ComposeSetMeasurePolicy setMeasurePolicy = ComposeUi.ComposeUiNodeSetters.setMeasurePolicy;
                        Q1_2.c(composable, measurePolicy, setMeasurePolicy);
                        ComposeSetCompositionLocals setCompositionLocals = ComposeUi.ComposeUiNodeSetters.setCompositionLocals;
                        Q1_2.c(composable, compositionLocalMapE, setCompositionLocals);
                        Integer integer = hashCode;
                        ComposeSetInteger setCompositeKeyHash = ComposeUi.ComposeUiNodeSetters.setCompositeKeyHash;
                        Q1_2.a(composable, integer, setCompositeKeyHash);
                        ComposeUpdateBlock applyUpdate = ComposeUi.ComposeUiNodeSetters.applyUpdate;
                        Q1_2.b(composable, applyUpdate);
                        ComposeSetModifier setModifier = ComposeUi.ComposeUiNodeSetters.setModifier;
                        Q1_2.c(composable, modifierC, setModifier);
                        // The inner column starts again from the bare baseModifier and not from
                        // modifierF, so the outer padding and background are applied only once.
                        Modifier columnModifier = SizeKt.e(baseModifier, 1.0F);
                        androidx.compose.foundation.layout.x_2 columnPolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.c_2.c,
                                Alignment.Companion.centerHorizontally, composable, 54);
                        int hashCode1 = Long.hashCode(composable.d());
                        CompositionLocalMap compositionLocalMap1 = composable.e();
                        Modifier columnModifierC = ModifierMaterializer.materialize(composable, columnModifier);
                        if (composable.x() == null) {
                            androidx.compose.runtime.i_2.b();
                            throw null;
                        }
                        composable.j();
                        if (composable.v()) {
                            composable.K(composeNodeFactory);
                        } else {
                            composable.f();
                        }
                        Q1_2.c(composable, columnPolicy, setMeasurePolicy);
                        Q1_2.c(composable, compositionLocalMap1, setCompositionLocals);
                        // This single call receives the hash together with both the key-hash and
                        // update setters, where the outer box used separate Q1_2.a and Q1_2.b
                        // calls.
                        NodeUpdates.setKeyHashAndUpdate(hashCode1, composable, setCompositeKeyHash, composable, applyUpdate);
                        Q1_2.c(composable, columnModifierC, setModifier);
                        // The title uses the onSurface color, semibold weight and a scaled 12 sp
                        // size, with padding built from scaled 6 and 4.
                        String title = StringResources.stringResource(composable, 2131952244);
                        long textSize = ScreenDimensionsKt.scaledSp(12, composable, 6);
                        FontWeight fontWeight = FontWeight.semiBold;
                        long textColor = ColorPalette.onSurface;
                        TextComposables.Text(title, PaddingKt.j(baseModifier, ScreenDimensionsKt.scaledDpInt(6, composable, 6), 0.0F, 0.0F,
                                ScreenDimensionsKt.scaledDpInt(4, composable, 6), 6), textColor, textSize, null, fontWeight,
                                null, 0L, null, new TextAlign(5), 0L, 0, false, 0, 0, null, composable, 1573248, 0, 261032);
                        // A scaled 6 gap separates the title from the buttons.
                        Spacers.space(ScreenDimensionsKt.scaledDpInt(6, composable, 6), composable, 0);
                        String firstLabel = StringResources.stringResource(composable, 2131951793);
                        String secondLabel = StringResources.stringResource(composable, 2131952234);
                        // Callbacks are remembered so they are recreated only when the wrapped action changes.
                        boolean changed1 = composable.changed(function0);
                        Object remembered1 = composable.rememberedValue();
                        // Composer.Companion.getEmpty() marks a slot that holds nothing yet, so on
                        // the first composition both callbacks are always created.
                        Object empty = Composer.Companion.getEmpty();
                        if (changed1 || remembered1 == empty) {
                            // Case 0 of SwitchedFunction0 only invokes the wrapped Function0, so
                            // the first button's callback runs the action from primary.
                            remembered1 = new SwitchedFunction0(function0, 0);
                            composable.updateRememberedValue(remembered1);
                        }
                        Function0 function03 = (Function0) remembered1;
                        boolean changed2 = composable.changed(function02);
                        Object remembered2 = composable.rememberedValue();
                        if (changed2 || remembered2 == empty) {
                            // Case 0 of ServiceSwitchedFunction0 likewise forwards to the wrapped
                            // Function0, here the action from secondary.
                            remembered2 = new ServiceSwitchedFunction0(function02, 0);
                            composable.updateRememberedValue(remembered2);
                        }
                        // firstLabel pairs with the callback for primary and secondLabel with the
                        // one for secondary.
                        DualTitleButtonsKt.DualTitleButtons(firstLabel, secondLabel, function03, (Function0) remembered2, null, null, composable, 0, 48);
                        composable.g();
                        composable.g();
                    } else {
                        composable.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Reads the Context from secondary and the Function0 from primary, which is how the
            // second constructor stores them; the Integer is only null-checked and the overlay
            // always receives updateChangedFlags(1).
            case 1:
                Composer composable = (Composer) p1;
                ((Integer) p2).getClass();
                ExportDialogsKt.ProgressOverlay((Context) this.secondary, (Function0) this.primary, composable, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Builds a scope from the measure receiver and the constraints, wraps the stored
            // Function3 with that scope in a ComposableLambda, passes it to r0_2.u0 with Unit,
            // then hands that result and the same constraints to the stored policy's b.
            default:
                MeasurePolicy measurePolicyB = (MeasurePolicy) this.primary;
                Function3 function3 = (Function3) this.secondary;
                androidx.compose.ui.layout.R0_2 r0_2 = (androidx.compose.ui.layout.R0_2) p1;
                BoxConstraintsHelper boxConstraints = (BoxConstraintsHelper) p2;
                androidx.compose.foundation.layout.u_2 scopeInstance = new androidx.compose.foundation.layout.u_2(r0_2, boxConstraints.value);
                kotlin.Unit unit = Unit.INSTANCE;
                androidx.compose.foundation.layout.r_2 boxContentMeasurePolicy = new androidx.compose.foundation.layout.r_2(function3, scopeInstance);
                // Unlike the other branches, this returns what measurePolicyB.b returns rather
                // than Unit.
                return measurePolicyB.b(r0_2, r0_2.u0(unit, new ComposableLambda(-431986394, boxContentMeasurePolicy, true)), boxConstraints.value);
        }
    }

    /**
     * Always sets index 1, so the overlay branch finds a Context in secondary and a Function0 in
     * primary; the int argument is ignored.
     */
    public ComposeContentLambda(Context secondary, Function0 primary, int i) {
        this.caseIndex = 1;
        this.secondary = secondary;
        this.primary = primary;
    }
}

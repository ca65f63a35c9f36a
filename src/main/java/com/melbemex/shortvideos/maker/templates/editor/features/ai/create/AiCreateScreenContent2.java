/*
 * Composes a full-screen progress overlay for an AI creation task whose stage is read from a State
 * holding an AiTaskState. invoke emits three nested layout nodes by hand: a full-size box tinted
 * with the theme primary color at 65% alpha, a centered column inside it, and a 120-unit box
 * inside the column that hosts showTitleText. In the Error state a close image at the top end runs
 * onClick and the column shows one fixed message. In every other state the column shows only the
 * step label for the current stage, and a small caption follows in both cases.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create;

import app.compose.lambdas.MediaDecoderSupport;
import app.compose.lambdas.GifComposablesKt;
import androidx.compose.ui.Modifier;
import app.compose.lambdas.InvokeWrapper;
import app.ui.theme.AppTheme;
import app.ui.theme.ColorPalette;

import app.compose.ComposeFromJava;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.MeasurePolicy;

import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.AiTaskState;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Used as composable content: the first argument is the Composer, the second the int of changed
 * bits, and the result is always Unit.
 */
public final class AiCreateScreenContent2 implements Function2 {
    public final Function0 onClick;
    /**
     * The value is read during composition, so a new AiTaskState makes Compose run this content
     * again.
     */
    public final State uiState;

    public AiCreateScreenContent2(MutableState mutableState, Function0 function0) {
        this.onClick = function0;
        this.uiState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composable = (Composer) obj;
        int changedFlags = (Integer) obj2;
        // The body runs unless the low two bits of the flags equal 2 and the composer allows
        // skipping. For example, flags 2 give 2 & 3 = 2 and can skip, while flags 3 give 3 and
        // always compose.
        if ((changedFlags & 3) != 2 || !composable.getSkipping()) {
            long backgroundColor = ComposeFromJava.copy(0.65F, ComposeFromJava.primary(AppTheme.getThemeStyle()));
            androidx.compose.ui.graphics.Shape shape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The background is chained before fillMaxSize, so the tint covers the full area the
            // box fills.
            Modifier m = ComposeFromJava.background(modifierCompanion, backgroundColor, shape).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F));
            androidx.compose.ui.Alignment boxAlignment = androidx.compose.ui.Alignment.Companion.getTopStart();
            MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            // The composer's long key hash is folded into the int the node setter takes.
            int compositeKeyHash = Long.hashCode(composable.getCompoundKeyHash());
            CompositionLocalMap localMap = composable.getCurrentCompositionLocalMap();
            // Composed modifiers are resolved against this composer before the result is stored on
            // the node at 75.
            Modifier materialize = androidx.compose.ui.ComposedModifierKt.materializeModifier(composable, m);
            // The same node factory is used for all three nodes emitted below.
            Function0 composeNodeFactory = ComposeUiNode.Companion.getConstructor();
            // Layout nodes can only be emitted with an applier present
            if (composable.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the outer box node, which stays open until the endNode at 193. Each
            // startReusableNode needs exactly one matching endNode.
            composable.startReusableNode();
            // On first composition a new node is created. On later passes the existing node is
            // reused and the setters below only update it.
            if (composable.getInserting()) {
                composable.createNode(composeNodeFactory);
            } else {
                composable.useNode();
            }
            // These setter lambdas are applied in the same order to the column and the inner box
            // further down.
            Function2 composeSetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeFromJava.set(composable, boxMeasurePolicy, composeSetMeasurePolicy);
            Function2 composeSetLayoutDirection = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeFromJava.set(composable, localMap, composeSetLayoutDirection);
            Integer compositeKeyHashValue = compositeKeyHash;
            Function2 composeSetInteger = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeFromJava.setCompositeKeyHash(composable, compositeKeyHashValue, composeSetInteger);
            kotlin.jvm.functions.Function1 composeUpdateBlock = ComposeFromJava.InitNode;
            ComposeFromJava.init(composable, composeUpdateBlock);
            Function2 composeSetDensity = ComposeUiNode.Companion.getSetModifier();
            ComposeFromJava.set(composable, materialize, composeSetDensity);
            State uiState = this.uiState;
            boolean isError = (AiTaskState) uiState.getValue() instanceof AiTaskState.Error;
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // Close button is only offered in the error state
            if (isError) {
                // Each branch uses its own group key, so the composer keeps the close button's
                // state apart from the empty branch when the state changes.
                composable.startReplaceGroup(747143540);
                androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(AppTheme.isDarkTheme ? 2131231494 : 2131231495, composable, 0);
                // The image gets padding from 12 and then a size from 32, both passed through
                // scaledDpInt, and is aligned to the top end of the outer box.
                Modifier closeModifier = boxScope.align(ComposeFromJava.size(ComposeFromJava.padding(modifierCompanion, MediaDecoderSupport.scaledDpInt(12, composable, 6)), MediaDecoderSupport.scaledDpInt(32, composable, 6)), androidx.compose.ui.Alignment.Companion.getTopEnd());
                Function0 onClick = this.onClick;
                boolean clickChanged = composable.changed(onClick);
                Object remembered = composable.rememberedValue();
                // The click wrapper is rebuilt only when onClick has changed or nothing has been
                // remembered yet. Otherwise the stored instance is reused across recompositions.
                if (clickChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = new InvokeWrapper(2, onClick);
                    composable.updateRememberedValue(remembered);
                }
                androidx.compose.foundation.ImageKt.Image(painter, null, ComposeFromJava.clickable(closeModifier, false, null, null, (Function0) remembered, 15), null, null, 0.0F, null, composable, 56, 120);
            } else {
                // The non-error branch opens an empty group so the endReplaceGroup at 95 stays
                // balanced.
                composable.startReplaceGroup(743137317);
            }
            composable.endReplaceGroup();
            Modifier contentModifier = boxScope.align(modifierCompanion, androidx.compose.ui.Alignment.Companion.getCenter());
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            // The column puts a gap from scaledDpInt(12) between its children and centers them
            // horizontally. It is placed at the center of the outer box by the modifier from 96.
            MeasurePolicy contentMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ComposeFromJava.spacedBy(MediaDecoderSupport.scaledDpInt(12, composable, 6)), androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composable, 48);
            int compositeKeyHash2 = Long.hashCode(composable.getCompoundKeyHash());
            CompositionLocalMap localMap2 = composable.getCurrentCompositionLocalMap();
            Modifier materialize2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composable, contentModifier);
            if (composable.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the column node, closed by the endNode at 190.
            composable.startReusableNode();
            if (composable.getInserting()) {
                composable.createNode(composeNodeFactory);
            } else {
                composable.useNode();
            }
            ComposeFromJava.set(composable, contentMeasurePolicy, composeSetMeasurePolicy);
            ComposeFromJava.set(composable, localMap2, composeSetLayoutDirection);
            // Receives the same key-hash setter and init block that the outer node applies inline
            // at 71 and 73.
            MediaDecoderSupport.setupItemLayout(compositeKeyHash2, composable, composeSetInteger, composable, composeUpdateBlock);
            ComposeFromJava.set(composable, materialize2, composeSetDensity);
            GifComposablesKt.VerticalSpacer(MediaDecoderSupport.scaledDpInt(10, composable, 6), composable, 0);
            Modifier animationModifier = ComposeFromJava.size(modifierCompanion, MediaDecoderSupport.scaledDpInt(120, composable, 6));
            MeasurePolicy boxMeasurePolicy2 = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int compositeKeyHash3 = Long.hashCode(composable.getCompoundKeyHash());
            CompositionLocalMap localMap3 = composable.getCurrentCompositionLocalMap();
            Modifier materialize3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composable, animationModifier);
            if (composable.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the inner box node. It is closed at 137, before the labels, so the labels that
            // follow are children of the column.
            composable.startReusableNode();
            if (composable.getInserting()) {
                composable.createNode(composeNodeFactory);
            } else {
                composable.useNode();
            }
            ComposeFromJava.set(composable, boxMeasurePolicy2, composeSetMeasurePolicy);
            ComposeFromJava.set(composable, localMap3, composeSetLayoutDirection);
            MediaDecoderSupport.setupItemLayout(compositeKeyHash3, composable, composeSetInteger, composable, composeUpdateBlock);
            ComposeFromJava.set(composable, materialize3, composeSetDensity);
            GifComposablesKt.showTitleText(composable, 0);
            composable.endNode();
            // The six labels are listed in the order that stepIndex uses, 0 through 5.
            List listListOf = CollectionsKt.listOf(new String[]{androidx.compose.ui.res.StringResources_androidKt.stringResource(2131953129, composable, 0), androidx.compose.ui.res.StringResources_androidKt.stringResource(2131953023, composable, 0),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952436, composable, 0), androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952437, composable, 0), androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952262, composable, 0),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951933, composable, 0)});
            AiTaskState videoProcessState = (AiTaskState) uiState.getValue();
            // Index of the step label to highlight; -1 for the error state
            int stepIndex;
            // Maps the stage to a label position. For example, DownloadVideo gives 4, so only the
            // fifth label is drawn.
            if (videoProcessState instanceof AiTaskState.Loading) {
                stepIndex = 0;
            } else if (videoProcessState instanceof AiTaskState.RemoveBackground) {
                stepIndex = 1;
            } else if (videoProcessState instanceof AiTaskState.GenerateFirstFrame) {
                stepIndex = 2;
            } else if (videoProcessState instanceof AiTaskState.SendServerRequest) {
                stepIndex = 3;
            } else if (videoProcessState instanceof AiTaskState.DownloadVideo) {
                stepIndex = 4;
            } else if (videoProcessState instanceof AiTaskState.AllCompleted) {
                stepIndex = 5;
            } else {
                // A state that matches none of the seven known types ends composition with
                // NoWhenBranchMatchedException.
                if (!(videoProcessState instanceof AiTaskState.Error)) {
                    throw new NoWhenBranchMatchedException();
                }
                stepIndex = -1;
            }
            // In the error state one hint-colored message replaces the label loop entirely.
            if (stepIndex == -1) {
                composable.startReplaceGroup(1344340904);
                ComposeFromJava.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952374, composable, 0), null, ComposeFromJava.hint(AppTheme.getThemeStyle()), MediaDecoderSupport.scaledSp(14, composable, 6), null, androidx.compose.ui.text.font.FontWeight.Companion.getNormal(), null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composable, 1573248, 0, 262058);
                composable.endReplaceGroup();
            } else {
                composable.startReplaceGroup(1344646595);
                int index = 0;
                // Every iteration opens a group, but text is emitted only where index equals
                // stepIndex. At most one label is visible.
                for (Object item : listListOf) {
                    int nextIndex = index + 1;
                    // Guards the int counter against wrapping past Integer.MAX_VALUE. With six
                    // labels it stays between 0 and 5.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    String str = (String) item;
                    if (index == stepIndex) {
                        composable.startReplaceGroup(-346197016);
                        ComposeFromJava.text(str, null, ComposeFromJava.black(AppTheme.getThemeStyle()), MediaDecoderSupport.scaledSp(14, composable, 6), null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, composable, 1572864, 0, 262058);
                    } else {
                        composable.startReplaceGroup(-352717339);
                    }
                    composable.endReplaceGroup();
                    index = nextIndex;
                }
                composable.endReplaceGroup();
            }
            // The caption is always shown below the labels or the error message, at size 11 and
            // with textAlign(3).
            ComposeFromJava.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952669, composable, 0), null, ComposeFromJava.black(AppTheme.getThemeStyle()), MediaDecoderSupport.scaledSp(11, composable, 6), null, null, null, 0L, null,
                    ComposeFromJava.textAlign(3), 0L, 0, false, 0, 0, null, composable, 0, 0, 261098);
            // Closes the column opened at 106.
            composable.endNode();
            // An empty group is emitted between closing the column and closing the outer box.
            composable.startReplaceGroup(743137317);
            composable.endReplaceGroup();
            // Closes the outer box opened at 59, which balances all three node starts.
            composable.endNode();
        } else {
            // Skipping keeps the output from the previous composition of this group unchanged.
            composable.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws a download status card: a full-width, rounded, padded column holding a spinner, a message
 * looked up from a string resource id, and a percentage line. The percentage line appears only
 * while progress is above zero. Both values are snapshot state read during composition, so
 * updating messageRes or progress makes this content recompose. The column's layout node is built
 * by hand through the composer, so each start call must stay paired with its end call.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.CompositionLocalMap;
import app.compose.ComposeFromJava;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;

import app.talnedor.processors.ScreenDimensionsKt;



import app.scrollanim.IndicatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.theme.AppTheme;

public final class DownloadProgressContent implements Function2 {
    /**
     * Holds an Android string resource id, not text; stringResource resolves it on each
     * composition.
     */
    public final androidx.compose.runtime.MutableIntState messageRes;
    /**
     * Fraction of the download, shown as a percentage; any value at or below 0 hides the
     * percentage line.
     */
    public final androidx.compose.runtime.MutableFloatState progress;

    public DownloadProgressContent(androidx.compose.runtime.MutableIntState messageRes, androidx.compose.runtime.MutableFloatState progress) {
        this.messageRes = messageRes;
        this.progress = progress;
    }

    // Column with a progress indicator, a message and, once progress is reported, its percentage.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = (Integer) changedArg;
        // The body is skipped only when the lowest two bits of the changed mask equal 2 and the
        // composer reports it may skip; any other mask draws the card.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // padding wraps the background call, so it comes after fillMaxWidth and the
            // theme-coloured background with 12-radius rounded corners in the chain.
            androidx.compose.ui.Modifier modifier = ComposeFromJava.padding(ComposeFromJava.background(SizeKt.fillMaxWidth(companion, 1.0F), AppTheme.getThemeStyle().getBackgroundColor(), ComposeFromJava.roundedCornerShape(12)), 24);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer, 54);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier composedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructorFactory = ComposeUiNode.Companion.getConstructor();
            // Without an applier the node cannot be attached, and invalidApplier reports that case
            // by throwing.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // On first composition a new node is created from the ComposeUiNode constructor; on
            // recomposition the existing node is reused. endNode below must close it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructorFactory);
            } else {
                composer.useNode();
            }
            ComposeFromJava.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeFromJava.set(composer, compositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeFromJava.setCompositeKeyHash(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeFromJava.init(composer, ComposeFromJava.InitNode);
            ComposeFromJava.set(composer, composedModifier, ComposeUiNode.Companion.getSetModifier());
            IndicatorKt.CircularIndicatorWithPadding(0L, 0.0f, 0.0f, composer, 0, 7);
            SpacerKt.Spacer(ComposeFromJava.height(companion, ScreenDimensionsKt.scaledDpInt(16, composer, 6)), composer, 0);
            ComposeFromJava.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(this.messageRes.getIntValue(), composer, 0), null, AppTheme.getThemeStyle().getTextColor(), ScreenDimensionsKt.scaledSp(14, composer, 6), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
            // Example: progress 0.456 gives (int) 45.6 = 45, shown as 45%; the cast truncates, so
            // 0.999 shows 99%.
            if (this.progress.getFloatValue() > 0.0f) {
                composer.startReplaceGroup(-616820025);
                SpacerKt.Spacer(ComposeFromJava.height(companion, ScreenDimensionsKt.scaledDpInt(8, composer, 6)), composer, 0);
                ComposeFromJava.text(((int) (this.progress.getFloatValue() * 100)) + "%", null, ComposeFromJava.Gray, ScreenDimensionsKt.scaledSp(14, composer, 6), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262122);
                composer.endReplaceGroup();
            } else {
                // The empty branch still opens and closes a replace group with its own key, so the
                // two branches occupy distinct groups in the slot table.
                composer.startReplaceGroup(-622923832);
                composer.endReplaceGroup();
            }
            // Closes the column node opened by startReusableNode once all children have been
            // emitted.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

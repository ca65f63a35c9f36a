/*
 * Composable body of a confirmation card: a rounded, padded box holding a centred column with a
 * title line and a two-button row, and the buttons run the captured dismiss and confirm callbacks.
 * invoke builds the box node, then the column node inside it, and emits the text, spacer and
 * buttons into the column. It then closes both nodes in reverse order. Each callback is wrapped
 * once and kept in a remembered slot, so recomposition reuses the wrappers until a callback
 * instance changes.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import app.talnedor.processors.ScreenDimensionsKt;
import app.dispatch.ServiceInvokeTask;
import app.compose.lambdas.DualTitleButtonsKt;
import app.compose.lambdas.GifComposablesKt;
import app.compose.lambdas.InvokeWrapper;
import app.compose.lambdas.MediaDecoderSupport;
import app.ui.theme.AppTheme;

import app.compose.ComposeFromJava;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PickerContent implements Function2 {
    public final Function0 onDismiss;
    public final Function0 onConfirm;

    public PickerContent(Function0 function0, Function0 function02) {
        this.onDismiss = function0;
        this.onConfirm = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits of the mask equal 2 only when nothing changed and the call is not
        // forced. Only then, and only while the composer is skipping, is the body bypassed. Any
        // other value, such as 0 or 1, runs the body.
        if ((((Integer) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            float outerPadding = ScreenDimensionsKt.scaledDpInt(12, composer, 6);
            androidx.compose.ui.Modifier.Companion baseModifier = androidx.compose.ui.Modifier.Companion;

            // Modifiers apply in chain order. The outer padding of 12 comes first, so the rounded
            // container background is drawn inside it. The box is then 140 tall and full width,
            // and the final padding of 6 insets the content from the background edge. Every size
            // goes through scaledDpInt before use.
            androidx.compose.ui.Modifier modifier = ComposeFromJava.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(ComposeFromJava.height(ComposeFromJava.background(ComposeFromJava.padding(baseModifier,
                    outerPadding), AppTheme.getThemeStyle().getContainerColor(), ComposeFromJava.roundedCornerShape(ScreenDimensionsKt.scaledDpInt(12, composer, 6))), ScreenDimensionsKt.scaledDpInt(140, composer, 6)), 1.0F), ScreenDimensionsKt.scaledDpInt(6, composer, 6));
            // The box centres its single child, and the false argument means minimum constraints
            // are not passed down to that child.
            androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);

            // The key hash, current locals and materialized modifier are read before the node
            // starts, because they describe the box that is about to be created.
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // invalidApplier throws when no applier is present, so the throw after it is never
            // reached.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // A new node is created only while inserting, on first composition. On recomposition
            // the existing node is reused, and its properties are set again below.
            composer.startReusableNode();
            if (composer.getInserting()) composer.createNode(factory);
            else composer.useNode();

            // The node factory and these setters are reused later for the inner column.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeFromJava.set(composer, boxMeasurePolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeFromJava.set(composer, localMap, setLocalMap);
            Integer boxedKeyHash = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeFromJava.setCompositeKeyHash(composer, boxedKeyHash, setKeyHash);
            Function1 updateBlock = ComposeFromJava.InitNode;
            ComposeFromJava.init(composer, updateBlock);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeFromJava.set(composer, modifier2, setModifier);

            // Inner column holding the title text and the two buttons
            androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(baseModifier, 1.0F);
            // Top arrangement stacks the title, spacer and button row from the top, and each is
            // centred horizontally.
            androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                    androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer, 54);
            int columnKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) composer.createNode(factory);
            else composer.useNode();

            ComposeFromJava.set(composer, columnMeasurePolicy, setMeasurePolicy);
            ComposeFromJava.set(composer, columnLocalMap, setLocalMap);
            // For the column, the key hash, the key-hash setter and the init block go through
            // setupItemLayout instead of the two direct calls used for the box.
            MediaDecoderSupport.setupItemLayout(columnKeyHash, composer, setKeyHash, composer, updateBlock);
            ComposeFromJava.set(composer, columnModifier2, setModifier);

            // The title comes from a string resource and is drawn semibold, at a scaled 12 sp, in
            // the theme text colour.
            String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952245, composer, 0);
            long fontSize = ScreenDimensionsKt.scaledSp(12, composer, 6);
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();

            long color = AppTheme.getThemeStyle().getTextColor();
            ComposeFromJava.text(text,
                    ComposeFromJava.paddingSides(baseModifier, ScreenDimensionsKt.scaledDpInt(6, composer, 6), 0.0F, 0.0F, ScreenDimensionsKt.scaledDpInt(4, composer, 6), 6),
                    color, fontSize, null, fontWeight, null, 0L, null, ComposeFromJava.textAlign(5), 0L, 0, false, 0, 0, null, composer, 1572864, 0, 261032);
            // Vertical gap of a scaled 6 between the title and the buttons.
            GifComposablesKt.VerticalSpacer(ScreenDimensionsKt.scaledDpInt(6, composer, 6), composer, 0);
            // The two button labels are passed to TwoTitleRow in the same order as the dismiss and
            // confirm wrappers.
            String stringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951793, composer, 0);
            String stringResource2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952306, composer, 0);

            Function0 dismiss = onDismiss;
            // For each callback, changed is called before rememberedValue. Slots are read by
            // position, so the dismiss pair must stay ahead of the confirm pair on every
            // composition.
            boolean dismissChanged = composer.changed(dismiss);
            Object invoke = composer.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            // A new wrapper is made on first composition, when the slot is still empty, or when a
            // different callback instance arrives. Otherwise the stored wrapper is reused.
            if (dismissChanged || invoke == emptySlot) {
                invoke = new ServiceInvokeTask(dismiss, 3);
                composer.updateRememberedValue(invoke);
            }
            Function0 function0 = (Function0) invoke;

            Function0 confirmAction = onConfirm;
            boolean confirmChanged = composer.changed(confirmAction);
            Object invoke2 = composer.rememberedValue();
            // Confirm follows the same remember pattern and compares against the empty-slot marker
            // read above.
            if (confirmChanged || invoke2 == emptySlot) {
                invoke2 = new InvokeWrapper(1, confirmAction);
                composer.updateRememberedValue(invoke2);
            }
            Function0 confirm = (Function0) invoke2;
            DualTitleButtonsKt.TwoTitleRow(stringResource, stringResource2, function0, confirm, null, null, composer, 0, 48);
            // The two endNode calls close the column and then the box, matching the two
            // startReusableNode calls. Dropping or reordering one would unbalance the node tree.
            composer.endNode();
            composer.endNode();
        } else {
            // When skipped, the previously emitted box, text and buttons are left as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

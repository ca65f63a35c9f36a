/*
 * Composable body, run from Java as a Function2, that builds one column. When the view model's
 * tracks map has more than one entry, the column holds a heading, a spacer and one clickable radio
 * row per key; otherwise it holds a single fallback text. Picking a row writes its TrackType into
 * the shared selectedType state through SetValueAction, and each recomposition reads that state to
 * decide which radio button is checked. Each node follows the order startReusableNode, createNode
 * or useNode, the setters, then endNode, and every replace group is closed before the column node
 * ends.
 */
package app.captions;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.Composer;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel;

import app.talnedor.processors.ScreenDimensionsKt;

import androidx.compose.material3.RadioButtonColors;
import androidx.compose.ui.layout.MeasurePolicy;
import app.compose.ComposeFromJava;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.lambdas.GifComposablesKt;

import app.ui.theme.ThemeStyle;

/**
 * Draws the caption track picker. When the view model holds more than one track it shows one radio
 * row per element of tracks; otherwise it shows a single text line.
 */
public final class CaptionsListContent implements Function2 {
    public final ThemeStyle colors;
    public final CaptionsViewModel viewModel;
    public final androidx.compose.runtime.MutableState selectedType;

    public CaptionsListContent(CaptionsViewModel viewModel, androidx.compose.runtime.MutableState selectedType, ThemeStyle colors) {
        this.viewModel = viewModel;
        this.selectedType = selectedType;
        this.colors = colors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports that it may skip. Any other combination runs the full drawing path below.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // Emits the column layout node
            MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                    androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            // The long compound key hash is folded to an int with Long.hashCode before it is
            // stored on the node.
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            // Materializing against this composer resolves any composed elements in the modifier
            // before it is set on the node.
            androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A node can only be emitted when the composer has an applier, so invalidApplier is
            // called before any node work when there is none.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first insertion a new layout node is built from the factory. On later passes the
            // existing node is reused, and the setters below update it in place.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Measure policy, composition locals, key hash, init hook and modifier are applied in
            // this order before any child is emitted. The modifier is set last, after the node has
            // been initialised.
            ComposeFromJava.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeFromJava.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeFromJava.setCompositeKeyHash(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeFromJava.init(composer, ComposeFromJava.InitNode);
            ComposeFromJava.set(composer, columnModifier, ComposeUiNode.Companion.getSetModifier());
            CaptionsViewModel captionsViewModel = this.viewModel;
            // With zero or one tracks the else branch runs, so a single track shows only the
            // fallback string and no radio list.
            if (captionsViewModel.getTracks().size() > 1) {
                // The two branches use distinct replace-group keys. When the track count crosses
                // two, Compose replaces the content instead of reusing the other branch's slots.
                composer.startReplaceGroup(-1580500069);
                ComposeFromJava.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131953412, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeFromJava.height(modifier, ScreenDimensionsKt.scaledDp(12, composer, 6)), composer, 0);
                // Rows are emitted in the key set's iteration order. For keys A, B and C this
                // gives three rows in that order, with no explicit key per row.
                Iterator iterator = captionsViewModel.getTracks().keySet().iterator();
                while (iterator.hasNext()) {
                    TrackType trackType = (TrackType) iterator.next();
                    androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                    // The row's click action sits in a remembered slot. It is rebuilt only when
                    // the ordinal differs from the one recorded at this position or the slot is
                    // empty, so a stable list keeps the same SetValueAction across recompositions.
                    boolean typeChanged = composer.changed(trackType.ordinal());
                    Object rowAction = composer.rememberedValue();
                    androidx.compose.runtime.MutableState selectedState = this.selectedType;
                    Object empty = Composer.Companion.getEmpty();
                    if (typeChanged || rowAction == empty) {
                        rowAction = new SetValueAction(trackType, selectedState);
                        composer.updateRememberedValue(rowAction);
                    }
                    // The full-width row becomes clickable with the remembered action, then gets
                    // padding with a horizontal value of 0 and a vertical value of scaledDp(4).
                    androidx.compose.ui.Modifier rowModifier = ComposeFromJava.paddingSymmetric(GifComposablesKt.debouncedClickable(fullWidth, 0L, (Function0) rowAction, composer, 6, 3),
                            0.0F, ScreenDimensionsKt.scaledDp(4, composer, 6), 1);
                    // Emits the row layout node for this track type
                    MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(),
                            androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 48);
                    // Each row repeats the column's node emission steps with its own key hash,
                    // locals and materialized modifier. The endNode at the end of the loop body
                    // closes it.
                    int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
                    Function0 rowNodeFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeFromJava.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeFromJava.set(composer, rowLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposeFromJava.setCompositeKeyHash(composer, rowKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposeFromJava.init(composer, ComposeFromJava.InitNode);
                    ComposeFromJava.set(composer, rowMaterialized, ComposeUiNode.Companion.getSetModifier());
                    // Selection compares the state value with this row's type by identity, so only
                    // the row equal to the current selectedType shows a checked button, and a null
                    // state checks none.
                    boolean selected = (TrackType) selectedState.getValue() == trackType;
                    // A second changed check and remembered slot give the radio button its own
                    // SetValueAction. As a result, the row and the button write the same type into
                    // selectedType.
                    boolean typeChangedAgain = composer.changed(trackType.ordinal());
                    Object clickAction = composer.rememberedValue();
                    if (typeChangedAgain || clickAction == empty) {
                        clickAction = new SetValueAction(trackType, selectedState);
                        composer.updateRememberedValue(clickAction);
                    }
                    Function0 onClick = (Function0) clickAction;
                    ThemeStyle appColors = this.colors;
                    // The selected color starts as the theme accent, and the other radio states
                    // start as ComposeFromJava.Unspecified; both are resolved from the defaults
                    // below.
                    long selectedColor = appColors.getAccent();
                    long otherColor = ComposeFromJava.Unspecified;
                    androidx.compose.material3.ColorScheme colorScheme = (androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme());
                    RadioButtonColors defaults = colorScheme.getDefaultRadioButtonColorsCached$material3_release();
                    // The default radio colors are built once from the material tokens, with the
                    // disabled icon colors passed through copy with 0.38. They are cached on the
                    // color scheme, so later rows and recompositions reuse them.
                    if (defaults == null) {
                        colorScheme.setDefaultRadioButtonColorsCached$material3_release(defaults = ComposeFromJava.radioButtonColors(androidx.compose.material3.ColorSchemeKt.fromToken(colorScheme, androidx.compose.material3.tokens.RadioButtonTokens.INSTANCE.getSelectedIconColor()), androidx.compose.material3.ColorSchemeKt.fromToken(colorScheme, androidx.compose.material3.tokens.RadioButtonTokens.INSTANCE.getUnselectedIconColor()),
                                ComposeFromJava.copy(0.38F, androidx.compose.material3.ColorSchemeKt.fromToken(colorScheme, androidx.compose.material3.tokens.RadioButtonTokens.INSTANCE.getDisabledSelectedIconColor())), ComposeFromJava.copy(0.38F, androidx.compose.material3.ColorSchemeKt.fromToken(colorScheme, androidx.compose.material3.tokens.RadioButtonTokens.INSTANCE.getDisabledUnselectedIconColor()))));
                    }
                    // 16L is the unspecified color: fall back to the default radio button colors
                    if (selectedColor == 16L) {
                        selectedColor = ComposeFromJava.selectedColor(defaults);
                    }
                    // otherColor is tested before it is overwritten. Unselected and
                    // disabled-selected therefore fall back to the defaults first, and otherColor
                    // then takes the disabled-unselected default. With a red accent and an
                    // unspecified otherColor, the result is red plus three default colors.
                    long unselectedColor = otherColor != 16L ? otherColor : ComposeFromJava.unselectedColor(defaults);
                    long disabledSelectedColor = otherColor != 16L ? otherColor : ComposeFromJava.disabledSelectedColor(defaults);
                    if (otherColor == 16L) {
                        otherColor = ComposeFromJava.disabledUnselectedColor(defaults);
                    }
                    // The radio button receives this row's selected flag, the remembered click
                    // action and the four resolved colors.
                    androidx.compose.material3.RadioButtonKt.RadioButton(selected, onClick, null, false, ComposeFromJava.radioButtonColors(selectedColor, unselectedColor, disabledSelectedColor, otherColor), null, composer, 0, 44);
                    androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeFromJava.width(modifier, ScreenDimensionsKt.scaledDp(8, composer, 6)), composer, 0);
                    // The track label follows an 8-scaled spacer and uses the theme's text color,
                    // while the heading above keeps the default color.
                    ComposeFromJava.text(trackType.getLabel(), null, appColors.getTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    // Closes this row's node, balancing the startReusableNode inside the same loop
                    // pass.
                    composer.endNode();
                }
                // Ends the multi-track group before the column node is closed.
                composer.endReplaceGroup();
            } else {
                // Fallback group for zero or one track, holding only the fallback text.
                composer.startReplaceGroup(-1579181887);
                ComposeFromJava.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131953166, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                composer.endReplaceGroup();
            }
            // Closes the column node opened before the branch, whichever group was drawn.
            composer.endNode();
        } else {
            // When skipping, the composer keeps the previous output for the whole group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

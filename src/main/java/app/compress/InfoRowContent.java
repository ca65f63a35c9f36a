/*
 * Draws a column holding an option's label and, when present, its note. The text color comes from
 * colors. The label is fully opaque when the option is enabled and at 0.4 alpha otherwise, while
 * the note is always at 0.4 alpha and sized 8 instead of 11. The layout node is started,
 * configured, filled with text and then closed with endNode, and these calls must stay paired.
 */
package app.compress;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.CompositionLocalMap;
import app.compose.ComposeFromJava;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;

import app.talnedor.processors.ScreenDimensionsKt;
import app.ui.theme.ThemeStyle;



import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InfoRowContent implements Function2 {
    public final ThemeStyle colors;
    public final DropdownOption info;

    public InfoRowContent(DropdownOption dropdownOption, ThemeStyle appColors) {
        this.info = dropdownOption;
        this.colors = appColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This is read before the skip check, so getTextColor is called even on runs that skip to
        // the group end.
        long color = this.colors.getTextColor();
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        // The body runs only when the skip check passes. Otherwise composer.skipToGroupEnd() is called.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // Top arrangement with start alignment stacks the label above the note, each flush
            // with the leading edge.
            androidx.compose.ui.layout.MeasurePolicy labelMod = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(
                    androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int hash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, androidx.compose.ui.Modifier.Companion);
            Function0 set = ComposeUiNode.Companion.getConstructor();
            // A null result ends in invalidApplier() and then throw null, so the code below always has a
            // non-null value.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // startReusableNode must be matched by the endNode below. When inserting, a fresh node
            // is created with the constructor; otherwise the existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(set);
            } else {
                composer.useNode();
            }
            // The measure policy, locals, key hash, init and modifier are applied to the node in
            // this order, before any child text is emitted.
            ComposeFromJava.set(composer, labelMod, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeFromJava.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeFromJava.setCompositeKeyHash(composer, hash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeFromJava.init(composer, ComposeFromJava.InitNode);
            ComposeFromJava.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
            ComposeFromJava.text(this.info.getLabel(), null, ComposeFromJava.copy(this.info.getEnabled() ? 1.0f : 0.4f, color), ScreenDimensionsKt.scaledSp(11, composer, 6), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
            String note = this.info.getNote();
            // Both branches open a replace group with its own key, so switching between a null and
            // a non-null note replaces the group instead of mismatching slots. The null branch
            // emits an empty group.
            if (note == null) {
                composer.startReplaceGroup(-1805000999);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1805000998);
                ComposeFromJava.text(note, null, ComposeFromJava.copy(0.4f, color), ScreenDimensionsKt.scaledSp(8, composer, 6), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

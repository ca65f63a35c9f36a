/*
 * Draws one bottom navigation item as a horizontally centered column holding an icon and, except
 * for slot 1, a title, styled by comparing the shared selected index with this item's index. On
 * each composition it emits a layout node, sets it up, composes the children into it and closes it
 * with endNode. Slot 1 always shows its unselected icon, scaled to fill width, untinted and
 * without a title, which matches BottomNavClick never storing 1 as the selection.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import androidx.compose.foundation.ImageKt;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.CompositionLocalMap;
import app.compose.ComposeFromJava;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;



import app.talnedor.processors.ScreenDimensionsKt;

import app.ui.theme.AppTheme;

import app.inapp.models.NavItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomNavItemContent implements Function2 {
    public final int index;
    public final NavItemState navItem;
    public final androidx.compose.runtime.MutableIntState selectedIndex;

    public BottomNavItemContent(int index, NavItemState navItem, androidx.compose.runtime.MutableIntState selectedIndex) {
        this.index = index;
        this.navItem = navItem;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composable = (Composer) obj;
        int intValue = (Integer) obj2;
        // When the changed flags mark this call as unchanged and the composer can skip, the
        // previous output is reused through skipToGroupEnd in the else branch.
        if (((intValue & 3) != 2 || !composable.getSkipping())) {
            Arrangement.Horizontal verticalArrangement = Arrangement.INSTANCE.getStart();
            // Children are stacked vertically and centered horizontally, with a gap taken from
            // scaledDp so it follows the screen scale.
            androidx.compose.ui.layout.MeasurePolicy column = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(
                    ComposeFromJava.spacedBy(ScreenDimensionsKt.scaledDp(1, composable, 6)), androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composable, 48);
            int hashCode = Long.hashCode(composable.getCompoundKeyHash());
            CompositionLocalMap localMap = composable.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composable, androidx.compose.ui.Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // A null applier means there is no node tree to emit into; the call throws before any
            // node is started.
            if (composable.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composable.startReusableNode();
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused, and the setters below update it.
            if (composable.getInserting()) {
                composable.createNode(factory);
            } else {
                composable.useNode();
            }
            // These setters must run between startReusableNode and endNode so they apply to the
            // node just created or reused.
            ComposeFromJava.set(composable, column, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeFromJava.set(composable, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeFromJava.setCompositeKeyHash(composable, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeFromJava.init(composable, ComposeFromJava.InitNode);
            ComposeFromJava.set(composable, modifier, ComposeUiNode.Companion.getSetModifier());
            androidx.compose.ui.graphics.painter.Painter painter;
            // The selected icon is used only when this item is the selection and is not slot 1.
            if (this.selectedIndex.getIntValue() == this.index && this.index != 1) {
                composable.startReplaceGroup(513231177);
                painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(this.navItem.getSelectedIcon(), composable, 0);
                composable.endReplaceGroup();
            } else {
                composable.startReplaceGroup(513334562);
                painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(this.navItem.getUnselectedIcon(), composable, 0);
                composable.endReplaceGroup();
            }
            if (this.index != 1) {
                composable.startReplaceGroup(513502551);

                androidx.compose.ui.graphics.ColorFilter colorFilter;
                // Tint follows selection: the theme's active colour for the selected item, its
                // inactive colour for the others, both turned into a filter by
                // ComposeFromJava.tint.
                if (this.selectedIndex.getIntValue() == this.index) {
                    long activeColor = AppTheme.getThemeStyle().getActiveColor();
                    colorFilter = ComposeFromJava.tint(activeColor, 5);
                } else {
                    long inactiveColor = AppTheme.getThemeStyle().getInactiveColor();
                    colorFilter = ComposeFromJava.tint(inactiveColor, 5);
                }
                // The title doubles as the image's content description; non-1 icons fill the
                // height, while slot 1 below fills the width and gets no filter.
                ImageKt.Image(painter, this.navItem.getTitle(), null, null, androidx.compose.ui.layout.ContentScale.Companion.getFillHeight(),
                        0.0f, colorFilter, composable, 24584, 44);
            } else {
                composable.startReplaceGroup(514182908);
                ImageKt.Image(painter, this.navItem.getTitle(), null, null, androidx.compose.ui.layout.ContentScale.Companion.getFillWidth(),
                        0.0f, null, composable, 24584, 108);
            }
            // Closes whichever replace group the branch above opened, so each branch keeps its own
            // slots.
            composable.endReplaceGroup();
            // Slot 1 gets no title text. For the others, the title is 10 scaled sp, and both its
            // colour and its font weight follow the current selection.
            if (this.index != 1) {
                composable.startReplaceGroup(514565138);
                String pTitle = this.navItem.getTitle();
                long fontSize = ScreenDimensionsKt.scaledSp(10, composable, 6);
                long textColor = this.selectedIndex.getIntValue() == this.index ? AppTheme.getThemeStyle().getActiveColor() : AppTheme.getThemeStyle().getInactiveColor();
                ComposeFromJava.text(pTitle, null, textColor, fontSize, null, this.selectedIndex.getIntValue() == this.index ? androidx.compose.ui.text.font.FontWeight.Companion.getBold() : androidx.compose.ui.text.font.FontWeight.Companion.getNormal(), null, 0L, null, null, 0L, 0, false, 0, 0, null, composable, 0, 0, 262058);
            } else {
                composable.startReplaceGroup(509432747);
            }
            composable.endReplaceGroup();
            // Ends the column node after both children, pairing with startReusableNode above.
            composable.endNode();
        } else {
            composable.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws one bottom-navigation tab as a column, centered horizontally, that holds an icon above a
 * text label. It runs as a Composer/int callback and skips its whole group when the flags report
 * no change and the composer allows skipping. Otherwise it emits a layout node by hand and then
 * composes the image and the text into it. Selection comes from comparing the shared selectedTab
 * int to this tab's fixed tabIndex. That one test picks the icon, the tint, the label color and
 * the font weight. Reading selectedTab during composition means any write to it recomposes this
 * tab with the new comparison.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import androidx.compose.foundation.ImageKt;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import app.compose.ComposeFromJava;
import androidx.compose.runtime.MutableIntState;


import app.talnedor.processors.ScreenDimensionsKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.ColorFilter;
import app.inapp.models.NavItemState;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import app.ui.theme.AppTheme;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomTabItemComposable implements Function2 {
    /**
     * This is the position of this tab, and every styling choice below compares it to selectedTab.
     */
    public final int tabIndex;
    public final NavItemState tabLabels;
    /**
     * This state is shared with whatever writes the current selection, and it is read several
     * times in one pass.
     */
    public final MutableIntState selectedTab;

    public BottomTabItemComposable(int tabIndex, NavItemState tabLabels, MutableIntState selectedTab) {
        this.tabIndex = tabIndex;
        this.tabLabels = tabLabels;
        this.selectedTab = selectedTab;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The low two bits equal to 2 mean no input changed, and only then can a skipping composer
        // jump to the group end. For example, changed = 6 gives 6 & 3 = 2, so the body is skipped,
        // while changed = 5 gives 1, so it runs.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            // The column spaces its children by the scaled value of 1 and centers them
            // horizontally.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(
                    ComposeFromJava.spacedBy(ScreenDimensionsKt.scaledDp(1, composer, 6)),
                    Alignment.Companion.getCenterHorizontally(),
                    composer, 48
            );
            // The key hash, the composition locals and the materialized modifier are all taken
            // before the node starts, so they describe this position in the tree.
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A node can only be emitted with an applier. Without one, invalidApplier() reports
            // the error, and the branch never continues past the throw.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();

            // The first composition creates the node from the constructor, and later passes reuse
            // the existing one. startReusableNode() must come before this, and endNode() below
            // must close it.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            // These setters push the measure policy, the locals, the key hash, the init step and
            // the modifier into the node, in this order, before any children are composed.
            ComposeFromJava.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeFromJava.set(composer, compositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeFromJava.setCompositeKeyHash(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeFromJava.init(composer, ComposeFromJava.InitNode);
            ComposeFromJava.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());

            // Each branch has its own replace-group key, so the painter remembered for the
            // selected icon is kept apart from the one for the unselected icon.
            int currentTab = selectedTab.getIntValue();
            Painter imgRes;
            if (currentTab == tabIndex) {
                composer.startReplaceGroup(-1043187398);
                imgRes = PainterResources_androidKt.painterResource(tabLabels.getSelectedIcon(), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1043084013);
                imgRes = PainterResources_androidKt.painterResource(tabLabels.getUnselectedIcon(), composer, 0);
                composer.endReplaceGroup();
            }

            // The same comparison picks the tint: the theme accent for the selected tab and the
            // inactive color for the others.
            ColorFilter tint;
            if (selectedTab.getIntValue() == tabIndex) {
                long accent = AppTheme.getThemeStyle().getAccent();
                tint = ComposeFromJava.tint(accent, 5);
            } else {
                long muted = AppTheme.getThemeStyle().getInactiveColor();
                tint = ComposeFromJava.tint(muted, 5);
            }
            // The title doubles as the image's content description, and the image is scaled to
            // fill the height.
            ImageKt.Image(imgRes, tabLabels.getTitle(),
                    null, null, androidx.compose.ui.layout.ContentScale.Companion.getFillHeight(), 0.0F, tint,
                    composer, 24584, 44);

            // The label size comes from scaledSp(10). Its color and weight follow the same
            // selected test as the icon, with bold for the selected tab and normal for the rest.
            String labelText = tabLabels.getTitle();
            long scaledSp = ScreenDimensionsKt.scaledSp(10, composer, 6);
            ComposeFromJava.text(
                    labelText,
                    null,
                    selectedTab.getIntValue() == tabIndex ? AppTheme.getThemeStyle().getAccent() : AppTheme.getThemeStyle().getInactiveColor(),
                    scaledSp,
                    null,
                    selectedTab.getIntValue() == tabIndex ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal(),
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    0, 0, 262058
            );

            // This closes the node opened by startReusableNode(), and the two calls must stay
            // paired for the composer's group structure to hold.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

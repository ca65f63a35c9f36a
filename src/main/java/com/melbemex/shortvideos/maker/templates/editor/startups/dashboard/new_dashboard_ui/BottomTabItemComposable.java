package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import app.functions.ImageComposables;

import node.UiLayoutNode$Constructor;
import node.UiNode;

import androidx.compose.foundation.layout.c_2$j;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.Q1_2;
import androidx.compose.runtime.q0_2;

import app.material.TextComposables;

import app.talnedor.processors.ScreenDimensionsKt;
import font.CaptionFontWeight;
import graphics.TintFilter;
import app.inapp.models.NavItemState;
import painting.ImagePainter;
import resources.ColorSwatchUpdater;
import app.ui.theme.AppTheme;
import ui.Modifier2;
import ui.ModifierMaterializer;
import ui.UiAlignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One bottom bar item: an icon above a text label. Icon, tint, colour and weight all depend on
 * whether tabIndex equals selectedTab.
 */
public final class BottomTabItemComposable implements Function2 {
    public final int tabIndex;
    public final NavItemState tabLabels;
    public final q0_2 selectedTab;

    public BottomTabItemComposable(int tabIndex, NavItemState tabLabels, q0_2 selectedTab) {
        this.tabIndex = tabIndex;
        this.tabLabels = tabLabels;
        this.selectedTab = selectedTab;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            c_2$j arrangement = androidx.compose.foundation.layout.c_2.a;
            // Children are spaced by scaledDp(1) and aligned with
            // UiAlignment.Defaults.horizontalAlignment.
            androidx.compose.foundation.layout.x_2 measurePolicy = androidx.compose.foundation.layout.v_2.a(
                    androidx.compose.foundation.layout.c_2.i(ScreenDimensionsKt.scaledDp(1, composer, 6)),
                    UiAlignment.Defaults.horizontalAlignment,
                    composer, 48
            );
            // Key hash, local map and materialized modifier are captured before the node is
            // emitted and are applied to it by the Setters calls below.
            int hashCode = Long.hashCode(composer.d());
            G0_2 compositionLocalMap = composer.e();
            Modifier2 materialized = ModifierMaterializer.materialize(composer, Modifier2.Companion.INSTANCE);
            UiNode.Companion.getClass();
            UiLayoutNode$Constructor constructor = UiNode.Setters.constructor;
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composer.j();

            if (composer.v()) {
                composer.K(constructor);
            } else {
                composer.f();
            }

            // The setter order is kept as is. The modifier is applied only after initNode.
            Q1_2.c(composer, measurePolicy, UiNode.Setters.setMeasurePolicy);
            Q1_2.c(composer, compositionLocalMap, UiNode.Setters.setLocalMap);
            Q1_2.a(composer, hashCode, UiNode.Setters.setKeyHash);
            Q1_2.b(composer, UiNode.Setters.initNode);
            Q1_2.c(composer, materialized, UiNode.Setters.setModifier);

            int currentTab = selectedTab.getIntValue();
            ImagePainter imgRes;
            // selectedIcon when this item is the selected tab, otherwise unselectedIcon. Each
            // branch passes its own integer to composer.p.
            if (currentTab == tabIndex) {
                composer.startReplaceGroup(-1043187398);
                imgRes = ColorSwatchUpdater.load(tabLabels.selectedIcon, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1043084013);
                imgRes = ColorSwatchUpdater.load(tabLabels.unselectedIcon, composer, 0);
                composer.endReplaceGroup();
            }

            TintFilter tint;
            // Accent tint for the selected item, muted tint otherwise. The same test picks the
            // text colour and font weight below.
            if (selectedTab.getIntValue() == tabIndex) {
                long accent = AppTheme.colors().accent;
                tint = new TintFilter(accent, 5);
            } else {
                long muted = AppTheme.colors().muted;
                tint = new TintFilter(muted, 5);
            }
            // tabLabels.label is passed to the image as well as drawn as the text.
            ImageComposables.draw(imgRes, tabLabels.label,
                    null, null, androidx.compose.ui.layout.j_2.a_2.c, 0.0F, tint,
                    composer, 24584, 44);

            String labelText = tabLabels.label;
            // Label size is 10 scaled through scaledSp. Only the selected tab gets
            // CaptionFontWeight.emphasized.
            long scaledSp = ScreenDimensionsKt.scaledSp(10, composer, 6);
            TextComposables.draw(
                    labelText,
                    null,
                    selectedTab.getIntValue() == tabIndex ? AppTheme.colors().accent : AppTheme.colors().muted,
                    scaledSp,
                    null,
                    selectedTab.getIntValue() == tabIndex ? CaptionFontWeight.emphasized : CaptionFontWeight.regular,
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

            composer.g();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

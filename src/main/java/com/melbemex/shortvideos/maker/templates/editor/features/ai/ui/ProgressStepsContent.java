/*
 * Draws a full-screen progress overlay when invoked with a Composer and a flags integer. A
 * translucent box holds an optional close button at the top end and a centered column. The column
 * holds a spacer, a 120-unit loading animation, an optional title, then either a message or the
 * current step's text, and last a footer. The dismissible flag decides both whether the close
 * button appears and whether the message or the step text is shown. Each node block follows the
 * same fixed call sequence, and every p call must be matched by an m on every branch.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import androidx.compose.foundation.layout.I0_2;
import androidx.compose.foundation.layout.c1_2;
import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.Q1_2;

import app.talnedor.processors.ScreenDimensionsKt;
import app.compose.lambdas.GifComposablesKt;
import app.compose.lambdas.MediaDecoderSupport;
import app.dispatch.InvocationFunction0;
import app.functions.AlignModifier;
import app.functions.Clickable;
import app.functions.ImageComposables;
import app.material.TextComposables;
import app.measurement.Color2;
import app.measurement.Shapes;
import app.ui.theme.AppTheme;
import app.ui.theme.ColorPalette;
import app.util.DebugLog;
import app.util.UiUtils;

import compose.ComposedModifier;
import graphics.Painter;
import node.LayoutNode.ComposeNodeFactory;
import node.UiNode.ComposeUiNodeSetters;
import res.IconUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressStepsContent implements Function2 {
    public final int $downloadProgress;
    public final Function0 $onCloseClick;
    public final boolean $onDismiss;
    public final String $progress;
    public final List $showLoadingDialog;
    public final String $state;
    public final String $status;

    /**
     * The constructor stores each argument under a field of another name: dismissible in
     * $onDismiss, onClose in $onCloseClick, title in $progress, message in $state,
     * currentProgressIndex in $downloadProgress, steps in $showLoadingDialog and footer in
     * $status.
     */
    public ProgressStepsContent(boolean dismissible, Function0 onClose, String title, String message, int currentProgressIndex, List steps, String footer) {
        this.$onDismiss = dismissible;
        this.$onCloseClick = onClose;
        this.$progress = title;
        this.$state = message;
        this.$downloadProgress = currentProgressIndex;
        this.$showLoadingDialog = steps;
        this.$status = footer;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer bgComposable = (androidx.compose.runtime.m_2) obj;
        int i = (Integer) obj2;
        // Drawing is skipped only when the low two bits of the flags equal 2 and the composer also
        // reports it may skip. With skipping allowed, flags 6 (low bits 2) skip, while flags 3
        // still draw.
        if (((i & 3) != 2) || !bgComposable.getSkipping()) {
            // The background is the theme background at 0.65 alpha with a rectangle shape, set on
            // an empty modifier chain before c1_2.c is appended.
            long color = Color2.copyWithAlpha(0.65f, AppTheme.getThemeStyle().background);
            compose.Modifier2 background = AlignModifier.background(compose.Modifier2.ModifierChainBuilder.empty, color, Shapes.rectangle).then(c1_2.c);
            compose.AlignmentValue topStart = compose.Alignment.FillModifierConstants.topStart;
            // The outer box uses topStart alignment, and the same topStart value is reused for the
            // loader box further down.
            androidx.compose.ui.layout.Z_2 measurePolicy = androidx.compose.foundation.layout.j_2.d(topStart, false);
            int keyHash = Long.hashCode(bgComposable.d());
            G0_2 localMap = bgComposable.e();
            compose.Modifier2 modifierMaterializeModifier = ComposedModifier.materialize(bgComposable, background);
            ComposeNodeFactory computedValue = ComposeUiNodeSetters.constructor;
            // When x returns null the block does not go on: i_2.b runs, and then throw null raises
            // a NullPointerException.
            if (bgComposable.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            bgComposable.j();
            // v picks the branch: true hands the shared node factory to K, and false calls f
            // instead. Either way, the setter calls below come next.
            if (bgComposable.v()) {
                bgComposable.K(computedValue);
            } else {
                bgComposable.f();
            }

            // The setters run in this order: measure policy, local map, key hash, init node,
            // modifier. The column and loader blocks repeat the order, with the key hash and init
            // steps folded into setupItemLayout.
            Q1_2.c(bgComposable, measurePolicy, ComposeUiNodeSetters.setMeasurePolicy);
            Q1_2.c(bgComposable, localMap, ComposeUiNodeSetters.setLocalMap);
            Q1_2.a(bgComposable, Integer.valueOf(keyHash), ComposeUiNodeSetters.setKeyHash);
            Q1_2.b(bgComposable, ComposeUiNodeSetters.initNode);
            Q1_2.c(bgComposable, modifierMaterializeModifier, ComposeUiNodeSetters.setModifier);
            // Close button, only shown when the dialog can be dismissed.
            if (this.$onDismiss) {
                // Each branch passes its own constant to p, and the single m after the if-else
                // closes whichever branch was taken. A new branch needs the same pairing.
                bgComposable.p(-1097416605);
                Painter painter = IconUtils.loadPainter(AppTheme.isDarkTheme ? 2131231494 : 2131231495, bgComposable, 0);
                // The icon modifier takes the scaled 12- and 32-unit values and topEnd alignment
                // inside the outer box.
                compose.Modifier2 closeModifier = androidx.compose.foundation.layout.p_2.a.i(c1_2.n(I0_2.f(compose.Modifier2.ModifierChainBuilder.empty, ScreenDimensionsKt.scaledDpInt(12, bgComposable, 6)), ScreenDimensionsKt.scaledDpInt(32, bgComposable, 6)), compose.Alignment.FillModifierConstants.topEnd);
                Function0 function0 = this.$onCloseClick;
                boolean changed = bgComposable.changed(function0);
                Object onClick = bgComposable.rememberedValue();
                // The click lambda is remembered. A new InvocationFunction0 wrapping $onCloseClick
                // is built only when that callback has changed or nothing is stored yet, so
                // recompositions with the same callback reuse one instance.
                if (changed || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    onClick = new InvocationFunction0(function0, 4);
                    bgComposable.updateRememberedValue(onClick);
                }
                ImageComposables.image(painter, null, Clickable.clickable(closeModifier, false, null, null, (Function0) onClick, 15), null, null, 0.0f, null, bgComposable, 56, 120);
            } else {
                bgComposable.p(-1099978197);
            }
            bgComposable.m();
            // The column block is aligned to center in the outer box. Its policy takes the scaled
            // 12-unit value and centerHorizontally.
            compose.Modifier2 columnModifier = androidx.compose.foundation.layout.p_2.a.i(compose.Modifier2.ModifierChainBuilder.empty, compose.Alignment.FillModifierConstants.center);
            androidx.compose.foundation.layout.c_2.j topArrangement = androidx.compose.foundation.layout.c_2.a;
            androidx.compose.foundation.layout.x_2 columnPolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.c_2.i(ScreenDimensionsKt.scaledDpInt(12, bgComposable, 6)), compose.Alignment.FillModifierConstants.centerHorizontally, bgComposable, 48);
            int keyHash2 = Long.hashCode(bgComposable.d());
            G0_2 localMap2 = bgComposable.e();
            compose.Modifier2 columnMaterialized = ComposedModifier.materialize(bgComposable, columnModifier);
            if (bgComposable.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            bgComposable.j();
            if (bgComposable.v()) {
                bgComposable.K(computedValue);
            } else {
                bgComposable.f();
            }
            Q1_2.c(bgComposable, columnPolicy, ComposeUiNodeSetters.setMeasurePolicy);
            Q1_2.c(bgComposable, localMap2, ComposeUiNodeSetters.setLocalMap);
            MediaDecoderSupport.setupItemLayout(
                    keyHash2,
                    bgComposable,
                    ComposeUiNodeSetters.setKeyHash,
                    bgComposable,
                    ComposeUiNodeSetters.initNode
            );
            Q1_2.c(bgComposable, columnMaterialized, ComposeUiNodeSetters.setModifier);
            // A 10-unit spacer comes first in the column, followed by a 120-unit box holding the
            // loading animation. The g call right after the animation belongs to that box.
            GifComposablesKt.verticalSpacer(ScreenDimensionsKt.scaledDpInt(10, bgComposable, 6), bgComposable, 0);
            compose.Modifier2 loaderModifier = c1_2.n(compose.Modifier2.ModifierChainBuilder.empty, ScreenDimensionsKt.scaledDpInt(120, bgComposable, 6));
            androidx.compose.ui.layout.Z_2 loaderPolicy = androidx.compose.foundation.layout.j_2.d(topStart, false);
            int keyHash3 = Long.hashCode(bgComposable.d());
            G0_2 localMap3 = bgComposable.e();
            compose.Modifier2 modifierMaterializeModifier3 = ComposedModifier.materialize(bgComposable, loaderModifier);
            if (bgComposable.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            bgComposable.j();
            if (bgComposable.v()) {
                bgComposable.K(computedValue);
            } else {
                bgComposable.f();
            }
            Q1_2.c(bgComposable, loaderPolicy, ComposeUiNodeSetters.setMeasurePolicy);
            Q1_2.c(bgComposable, localMap3, ComposeUiNodeSetters.setLocalMap);
            MediaDecoderSupport.setupItemLayout(
                    keyHash3,
                    bgComposable,
                    ComposeUiNodeSetters.setKeyHash,
                    bgComposable,
                    ComposeUiNodeSetters.initNode
            );
            Q1_2.c(bgComposable, modifierMaterializeModifier3, ComposeUiNodeSetters.setModifier);
            GifComposablesKt.loadingAnimation(bgComposable, 0);
            bgComposable.g();
            // $progress must not be null, since its length is read. An empty title takes the p
            // branch that draws no text, which the m below still closes.
            if (this.$progress.length() > 0) {
                bgComposable.p(-1786172237);
                TextComposables.text(
                        this.$progress,
                        null,
                        AppTheme.getThemeStyle().textPrimary,
                        ScreenDimensionsKt.scaledSp(16, bgComposable, 6),
                        null,
                        font.CaptionFontWeight.titleWeight,
                        null,
                        0L,
                        null,
                        new typography.TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bgComposable,
                        1572864,
                        0,
                        261034
                );
            } else {
                bgComposable.p(-1789672075);
            }
            bgComposable.m();
            // A dismissible dialog shows the message and any other dialog shows the current step's
            // text, so a caller never sees both at once.
            if (this.$onDismiss) {
                bgComposable.p(-1785797354);
                String str = this.$state;
                // A null message falls back to a string resource, so callers may pass null to get
                // that text.
                if (str == null) {
                    str = UiUtils.getStringRes(2131952374);
                }
                String string = str;
                // The message uses ColorPalette.highlight at a scaled 9 sp.
                long color2 = ColorPalette.highlight;
                long scaledSp = ScreenDimensionsKt.scaledSp(9, bgComposable, 6);
                TextComposables.text(
                        string,
                        I0_2.h(compose.Modifier2.ModifierChainBuilder.empty, ScreenDimensionsKt.scaledDpInt(16, bgComposable, 6), 0.0f, 2),
                        color2,
                        scaledSp,
                        null,
                        font.CaptionFontWeight.messageWeight,
                        null,
                        0L,
                        null,
                        new typography.TextAlignment(3),
                        0L,
                        0,
                        false,
                        2,
                        0,
                        null,
                        bgComposable,
                        1573248,
                        24576,
                        244648
                );
                // This m closes the p opened for the dismissible branch.
                bgComposable.m();
            } else {
                bgComposable.p(-1785357123);
                int i2 = this.$downloadProgress;
                // The step index is logged each time this branch is composed, whether or not a
                // step is drawn.
                DebugLog.write("AI_RUNPOD_LOG_UI", "updating states processes in UI- currentStepIndex:" + i2);
                // Only an index inside the list draws text. With three steps, indexes 0 to 2 show
                // that entry, while -1 or 3 show nothing and leave only the title and footer.
                // Entries must be Strings or the cast throws.
                if (i2 >= 0 && i2 < this.$showLoadingDialog.size()) {
                    bgComposable.p(-1785188576);
                    List list = this.$showLoadingDialog;
                    TextComposables.text(
                            (String) list.get(i2),
                            null,
                            AppTheme.getThemeStyle().textSecondary,
                            ScreenDimensionsKt.scaledSp(14, bgComposable, 6),
                            null,
                            font.CaptionFontWeight.stepWeight,
                            null,
                            0L,
                            null,
                            new typography.TextAlignment(3),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            bgComposable,
                            1572864,
                            0,
                            261034
                    );
                } else {
                    // This empty case reuses the same constant as the empty title branch above.
                    bgComposable.p(-1789672075);
                }
                // Two m calls close here: one for the inner step branch and one for the outer
                // non-dismissible branch, which keeps p and m balanced.
                bgComposable.m();
                bgComposable.m();
            }
            // The footer is drawn on every path, in the secondary text color at a scaled 11 sp and
            // with the same alignment value as the other texts. $status is passed straight
            // through.
            long footerColor = AppTheme.getThemeStyle().textSecondary;
            long footerSize = ScreenDimensionsKt.scaledSp(11, bgComposable, 6);
            compose.Modifier2 footerModifier = I0_2.h(compose.Modifier2.ModifierChainBuilder.empty, ScreenDimensionsKt.scaledDpInt(16, bgComposable, 6), 0.0f, 2);
            typography.TextAlignment footerAlign = new typography.TextAlignment(3);
            TextComposables.text(this.$status, footerModifier, footerColor, footerSize, null, null, null, 0L, null, footerAlign, 0L, 0, false, 0, 0, null, bgComposable, 0, 0, 261096);
            // Three blocks began with j, but only the loader's has reached g so far. So two g
            // calls follow here, for the column and then the outer box.
            bgComposable.g();
            bgComposable.g();
        } else {
            // On the skip path nothing new is drawn, and the group's previous output is kept.
            bgComposable.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws a download status card into the composer: a rounded, themed card holds a close button at
 * its top start and a horizontally centered column. The column shows a loading indicator only in
 * the DOWNLOADING state, then a message picked by the state's ordinal, a retry button in every
 * other state, and a dismiss button. The close, retry and dismiss buttons all feed the single
 * onAction callback through wrapper actions built with codes 3, 0 and 1. Each wrapper is cached in
 * the composer and rebuilt only when onAction changes. The card and column are opened with the
 * same sequence of composer calls, and the two composer.g() calls at the end follow all their
 * content.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import actions.DismissAction;
import backgrounds.BackgroundModifiers;
import composeutil.ComposeNodes;
import composeutil.NodeEnds;
import app.talnedor.processors.ScreenDimensionsKt;
import app.dispatch.DispatchAction3;
import material.ActionButton;
import app.material.TextComposables;
import progress.LoadingIndicator;
import resources.StringResources;
import shapes.RoundedShape;
import shapes.RoundedShapes;
import textstyle.TextAlignment;
import theme.AppColors;
import ui.AlignmentConstants;
import ui.BiasPosition;
import ui.ComposedModifier;
import ui.Modifier2;
import uinode.ComposeUi;
import uinode.ComposeUi.Companion.ComposeSetDensity;
import uinode.ComposeUi.Companion.ComposeSetInteger;
import uinode.ComposeUi.Companion.ComposeSetLayoutDirection;
import uinode.ComposeUi.Companion.ComposeSetMeasurePolicy;
import uinode.ComposeUi.Companion.ComposeUpdateBlock;
import uinode.LayoutNodeHost;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DownloadStatusContent implements Function2 {
    /**
     * onAction is wrapped by DispatchAction3, RetryAction and DismissAction with codes 3, 0 and 1,
     * so one callback serves all three buttons.
     */
    public final Function1 onAction;
    /**
     * downloadState decides whether the indicator or the retry button appears, and which message
     * and retry label are loaded.
     */
    public final DownloadState downloadState;

    public DownloadStatusContent(Function1 function1, DownloadState downloadState) {
        this.onAction = function1;
        this.downloadState = downloadState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The Int argument is used only as bit flags in the check below: bit 0, and whether the
        // low two bits equal 2.
        int intValue = ((Integer) obj2).intValue();
        // When composer.A returns false nothing is drawn, and the else branch calls composer.k()
        // instead.
        if (composer.A(intValue & 1, (intValue & 3) != 2)) {
            long background = AppColors.current().background;
            RoundedShape shape = RoundedShapes.rounded(ScreenDimensionsKt.dp(12, composer, 6));
            Modifier2.Companion companion = Modifier2.Companion.INSTANCE;
            // The background and rounded shape go on first, then the 240 dp and 6 dp modifiers
            // wrap them in that nesting order.
            Modifier2 cardModifier = androidx.compose.foundation.layout.I0_2.f(androidx.compose.foundation.layout.c1_2.r(BackgroundModifiers.withBackground(companion, background, shape), ScreenDimensionsKt.dp(240, composer, 6)), ScreenDimensionsKt.dp(6, composer, 6));
            BiasPosition topStart = AlignmentConstants.Companion.topStart;
            // topStart is reused for the card's box policy, the close button's modifier and the
            // indicator box's policy.
            androidx.compose.ui.layout.Z_2 boxPolicy = androidx.compose.foundation.layout.j_2.d(topStart, false);
            int keyHash = Long.hashCode(composer.d());
            androidx.compose.runtime.G0_2 localMap = composer.e();
            Modifier2 resolvedModifier = ComposedModifier.resolve(composer, cardModifier);
            ComposeUi.Companion.getClass();
            LayoutNodeHost.ComposeNodeFactory nodeFactory = ComposeUi.Companion.nodeFactory;
            // If composer.x() returns null, i_2.b() runs and throw null raises a
            // NullPointerException, so no node is set up.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composer.j();
            // When composer.v() is true a node is made from nodeFactory; otherwise composer.f() is
            // called, so exactly one of the two runs before the setters.
            if (composer.v()) {
                composer.K(nodeFactory);
            } else {
                composer.f();
            }
            // The setters run in this order: measure policy, local map, key hash, update block,
            // modifier. The column and indicator nodes repeat it, folding key hash and update
            // block into ComposeNodes.applyKeyHash.
            ComposeSetMeasurePolicy setMeasurePolicy = ComposeUi.Companion.setMeasurePolicy;
            androidx.compose.runtime.Q1_2.c(composer, boxPolicy, setMeasurePolicy);
            ComposeSetLayoutDirection setLocalMap = ComposeUi.Companion.setLocalMap;
            androidx.compose.runtime.Q1_2.c(composer, localMap, setLocalMap);
            Integer keyHashValue = keyHash;
            ComposeSetInteger setKeyHash = ComposeUi.Companion.setKeyHash;
            androidx.compose.runtime.Q1_2.a(composer, keyHashValue, setKeyHash);
            ComposeUpdateBlock updateBlock = ComposeUi.Companion.updateBlock;
            androidx.compose.runtime.Q1_2.b(composer, updateBlock);
            ComposeSetDensity setModifier = ComposeUi.Companion.setModifier;
            androidx.compose.runtime.Q1_2.c(composer, resolvedModifier, setModifier);
            Modifier2 closeModifier = androidx.compose.foundation.layout.I0_2.f(androidx.compose.foundation.layout.p_2.a.i(companion, topStart), ScreenDimensionsKt.dp(2, composer, 6));
            Function1 function1 = this.onAction;
            // A new DispatchAction3 with code 3 is built and stored with composer.B only when
            // composer.o(function1) is true or the slot still holds Empty, so the close button
            // keeps the same Function0 until onAction changes.
            boolean changed = composer.o(function1);
            Object remembered = composer.G();
            Composer.Companion.a emptySlot = Composer.Companion.Empty;
            if (changed || remembered == emptySlot) {
                remembered = new DispatchAction3(function1, 3);
                composer.B(remembered);
            }
            // The close button uses ComposableLambdas.dismissIcon as its content, with
            // closeModifier placing it at topStart with 2 dp.
            ActionButton.button((Function0) remembered, closeModifier, false, null, null, ComposableLambdas.dismissIcon, composer, 1572864, 60);
            Modifier2 fillWidth = androidx.compose.foundation.layout.c1_2.e(companion, 1.0f);
            float startPadding = ScreenDimensionsKt.dp(8, composer, 6);
            float endPadding = ScreenDimensionsKt.dp(8, composer, 6);
            // The column gets 8 dp at start and end, 32 dp in the second slot and 8 dp in the
            // last, over full width.
            Modifier2 columnModifier = androidx.compose.foundation.layout.I0_2.i(fillWidth, startPadding, ScreenDimensionsKt.dp(32, composer, 6), endPadding, ScreenDimensionsKt.dp(8, composer, 6));
            BiasPosition.Horizontal centerHorizontally = AlignmentConstants.Companion.centerHorizontally;
            // The column's children are centered horizontally, using arrangement c_2.c.
            androidx.compose.foundation.layout.x_2 columnPolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.c_2.c, centerHorizontally, composer, 48);
            int columnKeyHash = Long.hashCode(composer.d());
            androidx.compose.runtime.G0_2 columnLocalMap = composer.e();
            Modifier2 resolvedColumnModifier = ComposedModifier.resolve(composer, columnModifier);
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composer.j();
            if (composer.v()) {
                composer.K(nodeFactory);
            } else {
                composer.f();
            }
            androidx.compose.runtime.Q1_2.c(composer, columnPolicy, setMeasurePolicy);
            androidx.compose.runtime.Q1_2.c(composer, columnLocalMap, setLocalMap);
            ComposeNodes.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, updateBlock);
            androidx.compose.runtime.Q1_2.c(composer, resolvedColumnModifier, setModifier);
            DownloadState downloading = DownloadState.DOWNLOADING;
            DownloadState state = this.downloadState;
            // Only DOWNLOADING adds the 48 dp indicator box, followed by an 8 dp spacer; every
            // other state goes straight to the message.
            if (state == downloading) {
                composer.p(805911084);
                Modifier2 indicatorModifier = androidx.compose.foundation.layout.c1_2.n(companion, ScreenDimensionsKt.dp(48, composer, 6));
                androidx.compose.ui.layout.Z_2 indicatorPolicy = androidx.compose.foundation.layout.j_2.d(topStart, false);
                int indicatorKeyHash = Long.hashCode(composer.d());
                androidx.compose.runtime.G0_2 indicatorLocalMap = composer.e();
                Modifier2 resolvedIndicatorModifier = ComposedModifier.resolve(composer, indicatorModifier);
                if (composer.x() == null) {
                    androidx.compose.runtime.i_2.b();
                    throw null;
                }
                composer.j();
                if (composer.v()) {
                    composer.K(nodeFactory);
                } else {
                    composer.f();
                }
                androidx.compose.runtime.Q1_2.c(composer, indicatorPolicy, setMeasurePolicy);
                androidx.compose.runtime.Q1_2.c(composer, indicatorLocalMap, setLocalMap);
                ComposeNodes.applyKeyHash(indicatorKeyHash, composer, setKeyHash, composer, updateBlock);
                androidx.compose.runtime.Q1_2.c(composer, resolvedIndicatorModifier, setModifier);
                LoadingIndicator.Indicator(0L, 0.0f, 0.0f, composer, 0, 7);
                androidx.compose.foundation.layout.e1_2.a(composer, NodeEnds.endWithSpacer(composer, 8, composer, 6, companion));
            } else {
                // The other path still calls composer.p, with a different number, so each path
                // makes one such call before the shared composer.m().
                composer.p(798433450);
            }
            composer.m();
            // Ordinal 2 loads 2131952186, ordinal 3 loads 2131952184, and any other ordinal loads
            // 2131952187, so reordering DownloadState's constants changes which message a state
            // shows.
            int ordinal = state.ordinal();
            String message = StringResources.string(composer, ordinal != 2 ? ordinal != 3 ? 2131952187 : 2131952184 : 2131952186);
            long textSize = ScreenDimensionsKt.sp(12, composer, 6);
            // The message is drawn at 12 sp in the theme's secondaryText color with
            // TextAlignment(3), followed by a 12 dp item.
            TextComposables.text(message, null, AppColors.current().secondaryText, textSize, null, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 261098);
            androidx.compose.foundation.layout.e1_2.a(composer, androidx.compose.foundation.layout.c1_2.g(companion, ScreenDimensionsKt.dp(12, composer, 6)));
            // Every state except DOWNLOADING gets a retry button and an 8 dp item after it.
            if (state != downloading) {
                composer.p(806765475);
                // FAILED gets label 2131952188 and any other non-downloading state gets
                // 2131952185. The RetryAction with code 0 is cached the same way as the close
                // action.
                String retryLabel = StringResources.string(composer, state == DownloadState.FAILED ? 2131952188 : 2131952185);
                boolean retryChanged = composer.o(function1);
                Object retryAction = composer.G();
                if (retryChanged || retryAction == emptySlot) {
                    retryAction = new RetryAction(function1, 0);
                    composer.B(retryAction);
                }
                CutoutWidgetsKt.DialogButton(retryLabel, true, (Function0) retryAction, composer, 48);
                androidx.compose.foundation.layout.e1_2.a(composer, androidx.compose.foundation.layout.c1_2.g(companion, ScreenDimensionsKt.dp(8, composer, 6)));
            } else {
                // This keeps the call count matching the composer.m() below, as in the indicator
                // branch.
                composer.p(798433450);
            }
            composer.m();
            // The dismiss button appears in every state; its DismissAction uses code 1, and its
            // second argument is false where the retry button passes true.
            String dismissLabel = StringResources.string(composer, 2131952189);
            boolean dismissChanged = composer.o(function1);
            Object dismissAction = composer.G();
            if (dismissChanged || dismissAction == emptySlot) {
                dismissAction = new DismissAction(function1, 1);
                composer.B(dismissAction);
            }
            CutoutWidgetsKt.DialogButton(dismissLabel, false, (Function0) dismissAction, composer, 48);
            // Two composer.g() calls close out the drawing, one after the column's content and one
            // after the card's.
            composer.g();
            composer.g();
        } else {
            composer.k();
        }
        return Unit.INSTANCE;
    }
}

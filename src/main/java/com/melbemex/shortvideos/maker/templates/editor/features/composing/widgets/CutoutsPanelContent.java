/*
 * Emits a fixed-height panel holding a corner icon button and a centered column with a preview
 * image, a title and two button areas, each tied to one of the three callbacks given at
 * construction. invoke builds six nested layout nodes by hand, each opened with the same sequence
 * of composer calls and each matched by one later composer.g() call in reverse order. Each
 * callback is wrapped in a helper object stored through the composer. That wrapper is rebuilt only
 * when the callback is reported changed or nothing is stored yet.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import app.talnedor.processors.ScreenDimensionsKt;
import app.compose.lambdas.GifComposablesKt;
import app.compose.lambdas.NodeKeyHelper;
import app.dispatch.SettingsTask;
import app.media.serial.SizeConverter;
import app.startup.StartupTask;
import app.ui.theme.AppTheme;
import app.ui.theme.ColorPalette;

import app.material.g5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The three callbacks are never invoked here; each is only handed to the wrapper built for it
 * inside invoke.
 */
public final class CutoutsPanelContent implements Function2 {
    public final Function0 $onFirst;
    public final Function0 $onSecond;
    public final Function0 $onThird;

    public CutoutsPanelContent(Function0 onFirst, Function0 onSecond, Function0 onThird) {
        $onFirst = onFirst;
        $onSecond = onSecond;
        $onThird = onThird;
    }

    /**
     * Returns Unit on every path; when composer.A(...) is false only composer.k() runs and no node
     * is built. The second argument to A is false exactly when the low two flag bits equal 2:
     * flags 2 gives (2 & 3) == 2, so A gets (0, false), while flags 3 gives (1, true).
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
        Integer flags = (Integer) flagsObject;
        if (composer.A(flags.intValue() & 1, (flags.intValue() & 3) != 2)) {
            // The panel modifier is a chain where each step takes the previous result, in the
            // order paddedModifier, backgroundModifier (panelColor, cornerRadius), sizedModifier
            // (260), fullWidthModifier (1.0F), panelModifier (innerPadding); moving a step changes
            // what the later steps wrap.
            float outerPadding = ScreenDimensionsKt.scaledDpInt(12, composer, 6);
            // Every child chain below also starts from baseModifier, never from panelModifier, so
            // no child carries the panel's padding, background or height.
            w0.l_2.a_2 baseModifier = w0.l_2.a_2.b;
            w0.l_2 paddedModifier = androidx.compose.foundation.layout.I0_2.f(baseModifier, outerPadding);
            // The color is read from AppTheme.getThemeStyle() on each invoke rather than cached,
            // so a new theme style is used the next time this runs.
            long panelColor = AppTheme.getThemeStyle().panelBackground;
            float cornerRadius = ScreenDimensionsKt.scaledDpInt(12, composer, 6);
            w0.l_2 backgroundModifier = E.p_2.b(paddedModifier, panelColor, Q.f_2.b(cornerRadius));
            float panelHeight = ScreenDimensionsKt.scaledDpInt(260, composer, 6);
            w0.l_2 sizedModifier = androidx.compose.foundation.layout.c1_2.g(backgroundModifier, panelHeight);
            w0.l_2 fullWidthModifier = androidx.compose.foundation.layout.c1_2.e(sizedModifier, 1.0F);
            float innerPadding = ScreenDimensionsKt.scaledDpInt(6, composer, 6);
            w0.l_2 panelModifier = androidx.compose.foundation.layout.I0_2.f(fullWidthModifier, innerPadding);
            w0.f_2 centerAlignment = w0.d_2.a_2.e;
            androidx.compose.ui.layout.Z_2 panelPolicy = androidx.compose.foundation.layout.j_2.d(centerAlignment, false);
            // The measure policy, key hash, locals and materialized modifier are all prepared
            // before the node sequence starts; the same preparation repeats for each of the five
            // nodes that follow.
            int panelKeyHash = Long.hashCode(composer.d());
            androidx.compose.runtime.G0_2 panelLocals = composer.e();
            w0.l_2 panelMaterialized = w0.i_2.c(composer, panelModifier);
            U0.g_2.W8.getClass();
            // nodeFactory and the setter objects taken just below are fetched once and reused by
            // every later node in this method.
            U0.H_2.a nodeFactory = U0.g_2.a_2.b_4;
            // When composer.x() returns null this path ends in throw null, so an exception leaves
            // invoke and nothing after it runs.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            // The branch on composer.v() only chooses between composer.K(nodeFactory) and
            // composer.f(); the setter calls after it run on both branches.
            composer.j();
            if (composer.v()) {
                composer.K(nodeFactory);
            } else {
                composer.f();
            }
            U0.g_2.a_2.e setMeasurePolicy = U0.g_2.a_2.g_4;
            // The setters apply policy, locals, key hash and materialized modifier in this order;
            // later nodes repeat the order, with NodeKeyHelper.updateCompositeKeyHash standing in
            // for the two key-hash calls.
            androidx.compose.runtime.Q1_2.c(composer, panelPolicy, setMeasurePolicy);
            U0.g_2.a_2.g setLocalMap = U0.g_2.a_2.f_4;
            androidx.compose.runtime.Q1_2.c(composer, panelLocals, setLocalMap);
            U0.g_2.a_2.b setCompositeKeyHash = U0.g_2.a_2.j;
            androidx.compose.runtime.Q1_2.a(composer, panelKeyHash, setCompositeKeyHash);
            U0.g_2.a_2.a applyKeyHash = U0.g_2.a_2.k;
            androidx.compose.runtime.Q1_2.b(composer, applyKeyHash);
            U0.g_2.a_2.f setModifier = U0.g_2.a_2.d_4;
            androidx.compose.runtime.Q1_2.c(composer, panelMaterialized, setModifier);
            // Icon button aligned inside the panel box
            w0.l_2 iconButtonModifier = androidx.compose.foundation.layout.I0_2.f(androidx.compose.foundation.layout.p_2.a.i(baseModifier, w0.d_2.a_2.a), ScreenDimensionsKt.scaledDpInt(4, composer, 6));
            Function0 onFirst = this.$onFirst;
            // A new SettingsTask is built and passed to composer.B only when firstChanged is true
            // or composer.G() returned emptySlot; otherwise the object from G() is used as is. The
            // second and third buttons repeat this with CallbackRunner and StartupTask.
            boolean firstChanged = composer.o(onFirst);
            Object firstCallback = composer.G();
            androidx.compose.runtime.m_2.a_2.a emptySlot = androidx.compose.runtime.m_2.a_2.a;
            if (firstChanged || firstCallback == emptySlot) {
                firstCallback = new SettingsTask(onFirst, 1);
                composer.B(firstCallback);
            }
            // The icon button gets the stored wrapper, not onFirst itself, and
            // ComposingWidgetLambdas.previewLambda as its content.
            app.material.L0_2.a((Function0) firstCallback, iconButtonModifier, false, null, null, ComposingWidgetLambdas.previewLambda, composer, 1572864, 60);
            // centerHorizontally is reused by the buttons column below, which takes a scaled gap
            // of 4 in place of columnArrangement.
            w0.l_2 columnModifier = androidx.compose.foundation.layout.c1_2.u(androidx.compose.foundation.layout.c1_2.e(baseModifier, 1.0F), null, 3);
            androidx.compose.foundation.layout.c_2.k columnArrangement = androidx.compose.foundation.layout.c_2.c;
            w0.f_2.a_2 centerHorizontally = w0.d_2.a_2.n;
            androidx.compose.foundation.layout.x_2 columnPolicy = androidx.compose.foundation.layout.v_2.a(columnArrangement, centerHorizontally, composer, 54);
            int columnKeyHash = Long.hashCode(composer.d());
            androidx.compose.runtime.G0_2 columnLocals = composer.e();
            w0.l_2 columnMaterialized = w0.i_2.c(composer, columnModifier);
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
            androidx.compose.runtime.Q1_2.c(composer, columnLocals, setLocalMap);
            NodeKeyHelper.updateCompositeKeyHash(columnKeyHash, composer, setCompositeKeyHash, composer, applyKeyHash);
            androidx.compose.runtime.Q1_2.c(composer, columnMaterialized, setModifier);
            // Column children in order: spacer 12, preview image 100 by 75, spacer 6, title at
            // size 16, spacer 28, then the buttons column, and after it a final spacer 6.
            GifComposablesKt.VerticalSpacer(ScreenDimensionsKt.scaledDpInt(12, composer, 6), composer, 0);
            H0.c_2 previewPainter = Z0.b_2.a(2131231616, composer, 0);
            w0.l_2 previewModifier = E.p_2.b(androidx.compose.foundation.layout.c1_2.u(androidx.compose.foundation.layout.c1_2.o(baseModifier, ScreenDimensionsKt.scaledDpInt(100, composer, 6), ScreenDimensionsKt.scaledDpInt(75, composer, 6)), null, 3), D0.A_2.m, D0.e0_2.a);
            E.v0_2.a(previewPainter, null, previewModifier, null, null, 0.0F, null, composer, 56, 120);
            GifComposablesKt.VerticalSpacer(ScreenDimensionsKt.scaledDpInt(6, composer, 6), composer, 0);
            String title = Z0.d_2.b(composer, 2131953358);
            i1.D_2 titleWeight = i1.D_2.l;
            long titleSize = ScreenDimensionsKt.scaledSp(16, composer, 6);
            g5_2.b(title, null, AppTheme.getThemeStyle().primaryText, titleSize, null, titleWeight, null, 0L, null, new q1.h_2(3), 0L, 0, false, 0, 0, null, composer, 1572864, 0, 261034);
            GifComposablesKt.VerticalSpacer(ScreenDimensionsKt.scaledDpInt(28, composer, 6), composer, 0);
            w0.l_2 buttonsModifier = androidx.compose.foundation.layout.c1_2.e(baseModifier, 1.0F);
            androidx.compose.foundation.layout.x_2 buttonsPolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.c_2.i(ScreenDimensionsKt.scaledDpInt(4, composer, 6)), centerHorizontally, composer, 48);
            int buttonsKeyHash = Long.hashCode(composer.d());
            androidx.compose.runtime.G0_2 buttonsLocals = composer.e();
            w0.l_2 buttonsMaterialized = w0.i_2.c(composer, buttonsModifier);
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
            androidx.compose.runtime.Q1_2.c(composer, buttonsPolicy, setMeasurePolicy);
            androidx.compose.runtime.Q1_2.c(composer, buttonsLocals, setLocalMap);
            NodeKeyHelper.updateCompositeKeyHash(buttonsKeyHash, composer, setCompositeKeyHash, composer, applyKeyHash);
            androidx.compose.runtime.Q1_2.c(composer, buttonsMaterialized, setModifier);
            // Second action button
            w0.l_2 secondButtonModifier = androidx.compose.foundation.layout.c1_2.e(androidx.compose.foundation.layout.c1_2.g(androidx.compose.foundation.layout.I0_2.h(baseModifier, ScreenDimensionsKt.scaledDpInt(8, composer, 6), 0.0F, 2), ScreenDimensionsKt.scaledDpInt(44, composer, 6)), 1.0F);
            // This chain (horizontal 8, height 44, full width) matches the third button's chain
            // except for the extra step the third wraps around it.
            Function0 onSecond = this.$onSecond;
            boolean secondChanged = composer.o(onSecond);
            Object secondCallback = composer.G();
            if (secondChanged || secondCallback == emptySlot) {
                secondCallback = new CallbackRunner(onSecond, 0);
                composer.B(secondCallback);
            }
            w0.l_2 secondClickable = GifComposablesKt.clickableModifier(secondButtonModifier, 0L, (Function0) secondCallback, composer, 0, 3);
            androidx.compose.ui.layout.Z_2 secondPolicy = androidx.compose.foundation.layout.j_2.d(centerAlignment, false);
            int secondKeyHash = Long.hashCode(composer.d());
            androidx.compose.runtime.G0_2 secondLocals = composer.e();
            w0.l_2 secondMaterialized = w0.i_2.c(composer, secondClickable);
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
            androidx.compose.runtime.Q1_2.c(composer, secondPolicy, setMeasurePolicy);
            androidx.compose.runtime.Q1_2.c(composer, secondLocals, setLocalMap);
            NodeKeyHelper.updateCompositeKeyHash(secondKeyHash, composer, setCompositeKeyHash, composer, applyKeyHash);
            androidx.compose.runtime.Q1_2.c(composer, secondMaterialized, setModifier);
            E.v0_2.a(Z0.b_2.a(2131231613, composer, 0), null, androidx.compose.foundation.layout.c1_2.c, null, androidx.compose.ui.layout.j_2.a_2.g, 0.0F, null, composer, 25016, 104);
            String secondLabel = Z0.d_2.b(composer, 2131953366);
            long secondLabelColor = D0.A_2.f;
            long secondLabelSize = ScreenDimensionsKt.scaledSp(12, composer, 6);
            i1.D_2 labelWeight = i1.D_2.k;
            long secondLetterSpacing = SizeConverter.toTextUnit(1);
            // labelWeight and a letter spacing from SizeConverter.toTextUnit(1) are shared with
            // the third button's label.
            g5_2.b(secondLabel, androidx.compose.foundation.layout.I0_2.g(baseModifier, ScreenDimensionsKt.scaledDpInt(10, composer, 6), ScreenDimensionsKt.scaledDpInt(4, composer, 6)), secondLabelColor, secondLabelSize, null, labelWeight, null, secondLetterSpacing, null, null, 0L, 0, false, 1, 0, null, composer, 102236544, 24576, 245416);
            // This g() matches the second button's node, so the gap and third button that follow
            // sit beside it in the buttons column; six g() calls in all match the six node
            // sequences, so adding or removing a node means adding or removing one g().
            composer.g();
            float buttonGap = ScreenDimensionsKt.scaledDpInt(4, composer, 6);
            GifComposablesKt.VerticalSpacer(buttonGap, composer, 0);
            // Third action button with a gradient border
            w0.l_2 thirdButtonModifier = E.w_2.b(androidx.compose.foundation.layout.c1_2.e(androidx.compose.foundation.layout.c1_2.g(androidx.compose.foundation.layout.I0_2.h(baseModifier, ScreenDimensionsKt.scaledDpInt(8, composer, 6), 0.0F, 2), ScreenDimensionsKt.scaledDpInt(44, composer, 6)), 1.0F), ScreenDimensionsKt.scaledDpInt(2, composer, 6), RewardDialogWidgets.gradientStyle, Q.f_2.b(ScreenDimensionsKt.scaledDpInt(22, composer, 6)));
            Function0 onThird = this.$onThird;
            boolean thirdChanged = composer.o(onThird);
            Object thirdCallback = composer.G();
            if (thirdChanged || thirdCallback == emptySlot) {
                thirdCallback = new StartupTask(onThird, 1);
                composer.B(thirdCallback);
            }
            w0.l_2 thirdClickable = GifComposablesKt.clickableModifier(thirdButtonModifier, 0L, (Function0) thirdCallback, composer, 0, 3);
            androidx.compose.ui.layout.Z_2 thirdPolicy = androidx.compose.foundation.layout.j_2.d(centerAlignment, false);
            int thirdKeyHash = Long.hashCode(composer.d());
            androidx.compose.runtime.G0_2 thirdLocals = composer.e();
            w0.l_2 thirdMaterialized = w0.i_2.c(composer, thirdClickable);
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
            androidx.compose.runtime.Q1_2.c(composer, thirdPolicy, setMeasurePolicy);
            androidx.compose.runtime.Q1_2.c(composer, thirdLocals, setLocalMap);
            NodeKeyHelper.updateCompositeKeyHash(thirdKeyHash, composer, setCompositeKeyHash, composer, applyKeyHash);
            androidx.compose.runtime.Q1_2.c(composer, thirdMaterialized, setModifier);
            w0.f_2.b_2 centerVertically = w0.d_2.a_2.k;
            androidx.compose.foundation.layout.Y0_2 rowPolicy = androidx.compose.foundation.layout.W0_2.a(androidx.compose.foundation.layout.c_2.a, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.d());
            androidx.compose.runtime.G0_2 rowLocals = composer.e();
            w0.l_2 rowMaterialized = w0.i_2.c(composer, baseModifier);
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
            androidx.compose.runtime.Q1_2.c(composer, rowPolicy, setMeasurePolicy);
            androidx.compose.runtime.Q1_2.c(composer, rowLocals, setLocalMap);
            NodeKeyHelper.updateCompositeKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer, applyKeyHash);
            androidx.compose.runtime.Q1_2.c(composer, rowMaterialized, setModifier);
            H0.c_2 thirdIcon = Z0.b_2.a(2131231349, composer, 0);
            // The same string is parsed again for thirdLabelColor, so the icon tint and label
            // color match only while both strings stay equal.
            long accentColor = ColorPalette.parseColor("#EC6732");
            D0.s_2 iconTint = new D0.s_2(accentColor, 5);
            E.v0_2.a(thirdIcon, null, androidx.compose.foundation.layout.c1_2.n(baseModifier, ScreenDimensionsKt.scaledDpInt(20, composer, 6)), null, null, 0.0F, iconTint, composer, 56, 56);
            String thirdLabel = Z0.d_2.b(composer, 2131953394);
            long thirdLabelColor = ColorPalette.parseColor("#EC6732");
            long thirdLabelSize = ScreenDimensionsKt.scaledSp(13, composer, 6);
            long thirdLetterSpacing = SizeConverter.toTextUnit(1);
            g5_2.b(thirdLabel, androidx.compose.foundation.layout.I0_2.j(baseModifier, ScreenDimensionsKt.scaledDpInt(10, composer, 6), 0.0F, 0.0F, 0.0F, 14), thirdLabelColor, thirdLabelSize, null, labelWeight, null, thirdLetterSpacing, null, null, 0L, 0, false, 0, 0, null, composer, 102236160, 0, 261800);
            // These g() calls, with the spacer 6 between, match in reverse the row, the third
            // button, the buttons column, then the column and the outer panel.
            composer.g();
            composer.g();
            composer.g();
            GifComposablesKt.VerticalSpacer(ScreenDimensionsKt.scaledDpInt(6, composer, 6), composer, 0);
            composer.g();
            composer.g();
        } else {
            composer.k();
        }
        return Unit.INSTANCE;
    }
}

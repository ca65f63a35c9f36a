package app.editor.panel;

import E.v0_2;

import U0.H_2$a;

import androidx.compose.foundation.layout.I0_2;
import androidx.compose.foundation.layout.W0_2;
import androidx.compose.foundation.layout.Y0_2;
import androidx.compose.foundation.layout.c1_2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Q1_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.m_2$a_2$a;

import app.talnedor.processors.ScreenDimensionsKt;
import app.captions.ComposeFloatLogUtils;
import app.compose.lambdas.TalneDorAction;
import app.compose.lambdas.GifComposablesKt;
import app.compose.lambdas.MediaDecoderSupport;
import app.media.serial.SizeConverter;
import app.nativead.NativeAdLayout;
import app.ui.theme.AppColors;
import app.ui.theme.ColorPalette;

import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.ComposeTextUtils;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.RewardDialogWidgets;

import app.material.g5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Builds the card: a title and subtitle, a row with a dismiss button and a continue button, and,
 * while expandedState is true, a ConfirmCardContent section. Colors come from uiState, except one
 * fixed white label.
 */
public final class ScreenContentLambda implements Function2 {
    public final AppColors uiState;
    public final MutableState expandedState;
    public final Function0 onDismiss;
    public final Function0 onContinue;

    public ScreenContentLambda(AppColors uiState1, MutableState expandedState1, Function0 onDismiss, Function0 onContinue1) {
        this.uiState = uiState1;
        this.expandedState = expandedState1;
        this.onDismiss = onDismiss;
        this.onContinue = onContinue1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        m_2 composable = (m_2)p1;
        int composition = (Integer)p2;
        // The body runs only when A() accepts the low bit and the flag "low two bits are not 2".
        // For example, composition 2 gives false and 3 gives true. Otherwise k() is the only call
        // made.
        if (composable.A(composition & 1, (composition & 3) != 2)) {
            // Every scaledDpInt and scaledSp call in this method passes the composer and 6 after
            // the size.
            float outerPadding = ScreenDimensionsKt.scaledDpInt(12, composable, 6);
            w0.l_2.a_2 modifierChainBuilder = w0.l_2.a_2.b;
            w0.l_2 paddingComposable = I0_2.f(modifierChainBuilder, outerPadding);
            AppColors appColors = this.uiState;
            float scaledDp = ScreenDimensionsKt.scaledDpInt(12, composable, 6);
            w0.l_2 clipComposable = E.p_2.b(paddingComposable, appColors.cardBackground, Q.f_2.b(scaledDp));
            boolean expanded = ((Boolean) this.expandedState.getValue()).booleanValue();
            // groupKey and maxHeight are picked from the same flag. Keep them paired, so the
            // expanded state measures with its own key and 275 and the collapsed one with 170.
            int groupKey = expanded ? 1073422936 : 1073423352;
            int maxHeight = expanded ? 275 : 170;
            float cardHeight = ComposeFloatLogUtils.measureFloat(composable, groupKey, maxHeight, composable, 6);
            w0.l_2 card = I0_2.f(c1_2.e(
                    c1_2.g(clipComposable, cardHeight), 1.0F), ScreenDimensionsKt.scaledDpInt(6, composable, 6));
            w0.f_2 alignmentPosition = w0.d_2.a_2.e;
            androidx.compose.ui.layout.Z_2 boxUiComposable = androidx.compose.foundation.layout.j_2.d(alignmentPosition, false);
            // Long.hashCode folds the long to an int as (int)(v ^ (v >>> 32)); for example, 5L
            // gives 5.
            int composerInstance = Long.hashCode(composable.d());
            CompositionLocalMap localMap = composable.e();
            w0.l_2 composedCard = w0.i_2.c(composable, card);
            U0.g_2.W8.getClass();
            H_2$a composeUiHelper = U0.g_2.a_2.b_4;
            // i_2.b() is expected to throw. If it ever returns, throw null raises a
            // NullPointerException, so nothing below runs while x() is null.
            if (composable.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            // This sequence repeats for every box, column and row below: the null check, j(), the
            // v() branch, then the Q1_2 setters or setupItemLayout. Each copy keeps this order.
            composable.j();
            if (composable.v()) {
                composable.K(composeUiHelper);
            } else {
                composable.f();
            }
            Q1_2.c(composable, boxUiComposable, U0.g_2.a_2.g_4);
            Q1_2.c(composable, localMap, U0.g_2.a_2.f_4);
            // Later nodes pass the same j and k keys through MediaDecoderSupport.setupItemLayout
            // instead of calling Q1_2.a and Q1_2.b here directly.
            Q1_2.a(composable, Integer.valueOf((int) composerInstance), U0.g_2.a_2.j);
            Q1_2.b(composable, U0.g_2.a_2.k);
            Q1_2.c(composable, composedCard, U0.g_2.a_2.d_4);
            w0.l_2 fillComposable = c1_2.u(c1_2.e(modifierChainBuilder, 1.0F), null, 3);
            w0.f_2.a_2 clipCardComposable = w0.d_2.a_2.n;
            androidx.compose.foundation.layout.x_2 backgroundComposable = androidx.compose.foundation.layout.v_2.a(
                    androidx.compose.foundation.layout.c_2.c, clipCardComposable, composable, 54);
            int roundedCard = Long.hashCode(composable.d());
            CompositionLocalMap paddingBoxComposable = composable.e();
            w0.l_2 align = w0.i_2.c(composable, fillComposable);
            if (composable.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composable.j();
            if (composable.v()) {
                composable.K(composeUiHelper);
            } else {
                composable.f();
            }
            Q1_2.c(composable, backgroundComposable, U0.g_2.a_2.g_4);
            Q1_2.c(composable, paddingBoxComposable, U0.g_2.a_2.f_4);
            MediaDecoderSupport.setupItemLayout(roundedCard, composable, U0.g_2.a_2.j, composable, U0.g_2.a_2.k);
            Q1_2.c(composable, align, U0.g_2.a_2.d_4);
            w0.l_2 alignHorizontalComposable = c1_2.n(modifierChainBuilder,
                    ScreenDimensionsKt.scaledDpInt(48, composable, 6));
            androidx.compose.ui.layout.Z_2 background = androidx.compose.foundation.layout.j_2.d(alignmentPosition, false);
            int composerCaptured = Long.hashCode(composable.d());
            CompositionLocalMap cardModifier = composable.e();
            w0.l_2 paddingComposableHelper = w0.i_2.c(composable, alignHorizontalComposable);
            if (composable.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composable.j();
            if (composable.v()) {
                composable.K(composeUiHelper);
            } else {
                composable.f();
            }
            Q1_2.c(composable, background, U0.g_2.a_2.g_4);
            Q1_2.c(composable, cardModifier, U0.g_2.a_2.f_4);
            MediaDecoderSupport.setupItemLayout(composerCaptured, composable, U0.g_2.a_2.j, composable, U0.g_2.a_2.k);
            Q1_2.c(composable, paddingComposableHelper, U0.g_2.a_2.d_4);

            GifComposablesKt.showTitleText(composable, 0);
            composable.g();
            GifComposablesKt.VerticalSpacer(ScreenDimensionsKt.scaledDpInt(8, composable, 6), composable, 0);
            String title = Z0.d_2.b(composable, 2131951914);
            i1.D_2 quantity61 = i1.D_2.l;
            long aliasForm = ScreenDimensionsKt.scaledSp(16, composable, 6);
            g5_2.b(title, null, appColors.titleColor, aliasForm, null, quantity61, null, 0L,
                    null, new q1.h_2(3), 0L, 0, false, 0, 0, null, composable, 1572864, 0, 261034);
            String quantity61Pattern = Z0.d_2.b(composable, 2131952765);
            long accessString = ScreenDimensionsKt.scaledSp(12, composable, 6);
            g5_2.b(quantity61Pattern, null, appColors.subtitleColor, accessString, null, null, null, 0L,
                    null, new q1.h_2(3), 0L, 0, false, 0, 0, null, composable, 0, 0, 261098);
            GifComposablesKt.VerticalSpacer(ScreenDimensionsKt.scaledDpInt(16, composable, 6), composable, 0);
            w0.l_2 actionComposable = c1_2.e(I0_2.h(
                    c1_2.g(modifierChainBuilder, ScreenDimensionsKt.scaledDpInt(32, composable, 6)),
                    ScreenDimensionsKt.scaledDpInt(4, composable, 6), 0.0F, 2), 1.0F);
            androidx.compose.foundation.layout.c_2.i_2 rowHelper = androidx.compose.foundation.layout.c_2.i(
                    ScreenDimensionsKt.scaledDpInt(4, composable, 6));
            w0.f_2.b_2 boldStyle = w0.d_2.a_2.k;
            Y0_2 confirmContentComposable = W0_2.a(rowHelper, boldStyle, composable, 48);
            int colorPalette = Long.hashCode(composable.d());
            CompositionLocalMap appButton = composable.e();
            w0.l_2 updatedCard = w0.i_2.c(composable, actionComposable);
            if (composable.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composable.j();
            if (composable.v()) {
                composable.K(composeUiHelper);
            } else {
                composable.f();
            }
            Q1_2.c(composable, confirmContentComposable, U0.g_2.a_2.g_4);
            Q1_2.c(composable, appButton, U0.g_2.a_2.f_4);
            MediaDecoderSupport.setupItemLayout(colorPalette, composable, U0.g_2.a_2.j, composable, U0.g_2.a_2.k);
            Q1_2.c(composable, updatedCard, U0.g_2.a_2.d_4);
            w0.l_2 dismissBoxBase = c1_2.r(c1_2.c(
                            E.w_2.b(modifierChainBuilder,
                                    ScreenDimensionsKt.scaledDpInt(2, composable, 6),
                                    RewardDialogWidgets.gradientStyle,
                                    Q.f_2.b(ScreenDimensionsKt.scaledDpInt(16, composable, 6))), 1.0F),
                    ScreenDimensionsKt.scaledDpInt(100, composable, 6));
            // The dismiss weight 0.4 and the continue weight 0.6 add up to 1.0.
            float dismissWeight = 0.4F;
            // With this constant the check always passes. It only reaches the error call if the
            // weight is set to zero or less.
            if (!(0.4F > 0.0)) {
                K.a_2.a("invalid weight; must be greater than zero");
            }
            w0.l_2 createGifModifier = dismissBoxBase.then(
                    new androidx.compose.foundation.layout.s0_2(0.4F > Float.MAX_VALUE ? Float.MAX_VALUE : dismissWeight, true));
            Function0 createGifInitialization = this.onDismiss;
            boolean createGifUpdater = composable.o(createGifInitialization);
            Object createGifUpdaterInstance = composable.G();
            m_2$a_2$a createOptionsPanelUpdaterInstance = m_2.a_2.a;
            // A new ButtonClickAction is built only when o() returns true for onDismiss or G()
            // returns the m_2.a_2.a marker. Otherwise the object from G() is reused and B() is
            // skipped.
            if (createGifUpdater || createGifUpdaterInstance == createOptionsPanelUpdaterInstance) {
                // Kind 0 logs the close-button event before calling onDismiss.
                createGifUpdaterInstance = new ButtonClickAction(0, createGifInitialization);
                composable.B(createGifUpdaterInstance);
            }
            w0.l_2 createOptionsButtonHandlers = GifComposablesKt.debouncedClickable(createGifModifier, 0L, (Function0) createGifUpdaterInstance, composable, 0, 3);
            androidx.compose.ui.layout.Z_2 gifEffectInstance = androidx.compose.foundation.layout.j_2.d(alignmentPosition, false);
            int underlyingActionComposable = Long.hashCode(composable.d());
            CompositionLocalMap consumePaddingActionComposable = composable.e();
            w0.l_2 contentComposable = w0.i_2.c(composable, createOptionsButtonHandlers);
            if (composable.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composable.j();
            if (composable.v()) {
                composable.K(composeUiHelper);
            } else {
                composable.f();
            }
            Q1_2.c(composable, gifEffectInstance, U0.g_2.a_2.g_4);
            Q1_2.c(composable, consumePaddingActionComposable, U0.g_2.a_2.f_4);
            MediaDecoderSupport.setupItemLayout(underlyingActionComposable, composable, U0.g_2.a_2.j, composable, U0.g_2.a_2.k);
            Q1_2.c(composable, contentComposable, U0.g_2.a_2.d_4);
            w0.l_2 createOptionsEditorComposable =
                    I0_2.h(androidx.compose.foundation.layout.p_2.a.i(modifierChainBuilder, alignmentPosition),
                            ScreenDimensionsKt.scaledDpInt(8, composable, 6), 0.0F, 2);
            Y0_2 imagePickerComposable = W0_2.a(androidx.compose.foundation.layout.c_2.e, boldStyle, composable, 54);
            int imageTabComposable = Long.hashCode(composable.d());
            CompositionLocalMap renderExportComposition = composable.e();
            w0.l_2 ignore = w0.i_2.c(composable, createOptionsEditorComposable);
            if (composable.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composable.j();
            if (composable.v()) {
                composable.K(composeUiHelper);
            } else {
                composable.f();
            }
            Q1_2.c(composable, imagePickerComposable, U0.g_2.a_2.g_4);
            Q1_2.c(composable, renderExportComposition, U0.g_2.a_2.f_4);
            MediaDecoderSupport.setupItemLayout(imageTabComposable, composable, U0.g_2.a_2.j, composable, U0.g_2.a_2.k);
            Q1_2.c(composable, ignore, U0.g_2.a_2.d_4);
            String buttonLabel = Z0.d_2.b(composable, 2131952956);
            long transitionAction = appColors.buttonTextColor;
            long imageLabel = ScreenDimensionsKt.scaledSp(11, composable, 6);
            long onComposable = SizeConverter.sp(1);
            g5_2.b(
                    buttonLabel,
                    I0_2.g(modifierChainBuilder,
                            ScreenDimensionsKt.scaledDpInt(4, composable, 6),
                            ScreenDimensionsKt.scaledDpInt(4, composable, 6)),
                    transitionAction, imageLabel, null, i1.D_2.k, null, onComposable,
                    null, null, 0L, 0, false, 1, 0,
                    null, composable, 102236160, 24576, 245416);
            composable.g();
            composable.g();
            w0.l_2 frameComposable = c1_2.c(modifierChainBuilder, 1.0F);
            float frameComposableFixed = 0.6F;
            if (!(0.6F > 0.0)) {
                K.a_2.a("invalid weight; must be greater than zero");
            }
            w0.l_2 uriImageComposable = ComposeTextUtils.modifierWithPadding(frameComposable.then(
                            new androidx.compose.foundation.layout.s0_2(0.6F > 3.4028235E38F ? 3.4028235E38F : frameComposableFixed, true)),
                    composable, 16, 6);
            Function0 actionToActionComposable = this.onContinue;
            boolean playComposable = composable.o(actionToActionComposable);
            Object galleryUriMain = composable.G();
            // Same rule as for onDismiss, compared against the marker fetched earlier. onContinue
            // is wrapped in a TalneDorAction of kind 1.
            if (playComposable || galleryUriMain == createOptionsPanelUpdaterInstance) {
                galleryUriMain = new TalneDorAction(1, actionToActionComposable);
                composable.B(galleryUriMain);
            }
            w0.l_2 onClickComposable = GifComposablesKt.debouncedClickable(uriImageComposable, 0L, (Function0) galleryUriMain, composable, 0, 3);
            androidx.compose.ui.layout.Z_2 setHueEnabledComposable = androidx.compose.foundation.layout.j_2.d(alignmentPosition, false);
            int hueComposable = Long.hashCode(composable.d());
            CompositionLocalMap hueUpdateComposable = composable.e();
            w0.l_2 previewPlayerComposable = w0.i_2.c(composable, onClickComposable);
            if (composable.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composable.j();
            if (composable.v()) {
                composable.K(composeUiHelper);
            } else {
                composable.f();
            }
            Q1_2.c(composable, setHueEnabledComposable, U0.g_2.a_2.g_4);
            Q1_2.c(composable, hueUpdateComposable, U0.g_2.a_2.f_4);
            MediaDecoderSupport.setupItemLayout(hueComposable, composable, U0.g_2.a_2.j, composable, U0.g_2.a_2.k);
            Q1_2.c(composable, previewPlayerComposable, U0.g_2.a_2.d_4);
            v0_2.a(Z0.b_2.a(2131231286, composable, 0), null,
                    c1_2.c, null, androidx.compose.ui.layout.j_2.a_2.a, 0.0F, null, composable, 25016, 104);
            String hueSetHueComposable = Z0.d_2.b(composable, 2131951913);
            long hintColor = ColorPalette.White;
            long saturationMatrixComposable = ScreenDimensionsKt.scaledSp(11, composable, 6);
            long lightnessComposable = SizeConverter.sp(1);
            // Unlike the other texts, this label uses the fixed ColorPalette.White rather than a
            // uiState color.
            g5_2.b(hueSetHueComposable, I0_2.g(E.s_2.a(0, 63, modifierChainBuilder),
                            ScreenDimensionsKt.scaledDpInt(6, composable, 6),
                            ScreenDimensionsKt.scaledDpInt(1, composable, 6)),
                    hintColor, saturationMatrixComposable, null,
                    i1.D_2.k, null, lightnessComposable, null, null, 0L, 0, false,
                    1,
                    0, null, composable,
                    102236544, 24576, 245416);
            composable.g();
            composable.g();
            GifComposablesKt.VerticalSpacer(
                    ScreenDimensionsKt.scaledDpInt(6, composable, 6), composable, 0);
            // expandedState is read again here. When it is true, the same state that picked the
            // 275 height above, the extra section is emitted.
            boolean padding = ((Boolean) this.expandedState.getValue()).booleanValue();
            if (padding) {
                // Each branch calls p() with its own constant, and both share the m() below. Keep
                // the two constants distinct and the m() after the if/else.
                composable.p(-1920449990);
                w0.l_2 enhanceDialog = NativeAdLayout.decorate(c1_2.g(
                        modifierChainBuilder,
                        ScreenDimensionsKt.scaledDpInt(100, composable, 6)));
                app.material.Z_2 restoreImageAction = app.material.W_2.b(
                        ScreenDimensionsKt.scaledDpInt(0, composable, 6), 62);
                // ConfirmCardContent receives the MutableState itself rather than the Boolean read
                // above.
                h0.e0_2.b(enhanceDialog,
                        null, app.material.W_2.a(appColors.dialogBackground, 0L, 0L, 0L, composable, 0, 14),
                        restoreImageAction, r0.w_2.c(1868399660, composable,
                                new ConfirmCardContent(this.expandedState)), composable, 196608, 18);
            } else {
                composable.p(-1927722807);
            }
            composable.m();
            composable.g();
            composable.g();
        } else {
            composable.k();
        }
        return Unit.INSTANCE;
    }
}

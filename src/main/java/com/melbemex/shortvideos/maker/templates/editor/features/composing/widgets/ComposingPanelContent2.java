package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import app.dispatch.EditorAiCallback;
import app.dispatch.ExportTask;
import app.compose.lambdas.GifComposablesKt;
import app.compose.lambdas.MediaDecoderSupport;
import app.talnedor.processors.ScreenDimensionsKt;
import app.captions.ComposeFloatLogUtils;
import modifiers.CardModifiers;
import app.ui.theme.AppColors;
import app.ui.theme.ColorPalette;
import app.media.serial.SizeConverter;

import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.ComposeTextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Content for the composing panel: a rounded box with a title icon, two text lines and a row of
 * two option cards. A banner card is added below only while flagState is true.
 */
public final class ComposingPanelContent2 implements Function2 {

    public final AppColors colors;
    public final androidx.compose.runtime.s0_2 flagState;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;


    public ComposingPanelContent2(AppColors appColors,
                                  androidx.compose.runtime.s0_2 flagState,
                                  Function0 onPrimaryClick, Function0 onSecondaryClick) {
        this.colors = appColors;
        this.flagState = flagState;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
        int changedFlags = (Integer) changedArg;
        // When this check fails, only composer.k() in the else branch runs and no part of the
        // panel is emitted.
        if (composer.A(changedFlags & 1, (changedFlags & 3) != 2)) {
            // 12 is scaled twice, once into v and once for the corner shape. Change both together
            // to keep them equal.
            float v = ScreenDimensionsKt.scaledDpInt(12, composer, 6);
            w0.l_2.a_2 modifierCompanion = w0.l_2.a_2.b;

            // Root box with the rounded panel background
            w0.l_2 containerModifier = E.p_2.b(
                    androidx.compose.foundation.layout.I0_2.f(modifierCompanion, v),
                    colors.panelBackground,
                    Q.f_2.b(ScreenDimensionsKt.scaledDpInt(12, composer, 6))
            );


            // The height is 275 while the flag is on and 170 while off. The flag is read again
            // below to decide the banner, so both reads must see the same state.
            boolean isToggleOn = (Boolean) flagState.getValue();

            // The panel is taller while the expanded section is shown
            w0.l_2 rootModifier = androidx.compose.foundation.layout.I0_2.f(
                    androidx.compose.foundation.layout.c1_2.e(
                            androidx.compose.foundation.layout.c1_2.g(containerModifier, isToggleOn
                                    ? ComposeFloatLogUtils.measureFloat(composer, 922768254, 275, composer, 6)
                                    : ComposeFloatLogUtils.measureFloat(composer, 922768670, 170, composer, 6)),
                            1.0F),
                    ScreenDimensionsKt.scaledDpInt(6, composer, 6)
            );

            // Every box policy in this method reuses panelAlignment, so changing it also moves the
            // icon box and both card contents.
            w0.f_2 panelAlignment = w0.d_2.a_2.e;
            androidx.compose.ui.layout.Z_2 boxMeasurePolicy =
                    androidx.compose.foundation.layout.j_2.d(panelAlignment, false);

            // Each node block keeps the same order: hash, locals, modifier, the x() check, j(),
            // the v() branch, then the Q1_2 setters. New blocks should follow it.
            int boxHash = Long.hashCode(composer.d());
            androidx.compose.runtime.G0_2 boxCompositionLocals = composer.e();
            w0.l_2 rootModifierWithNode = w0.i_2.c(composer, rootModifier);

            U0.H_2.a ctor = U0.g_2.a_2.b_4;

            // A null x() ends the method with a NullPointerException from throw null, and nothing
            // after this point is built.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }

            composer.j();
            if (composer.v()) {
                // ctor is the one constructor reference shared by every node block in this method.
                composer.K(ctor);
            } else {
                composer.f();
            }

            // These setter references are fetched once here and reused by every later block.
            U0.g_2.a_2.e setMeasurePolicy = U0.g_2.a_2.g_4;
            androidx.compose.runtime.Q1_2.c(composer, boxMeasurePolicy, setMeasurePolicy);
            U0.g_2.a_2.g setCompositionLocals = U0.g_2.a_2.f_4;
            androidx.compose.runtime.Q1_2.c(composer, boxCompositionLocals, setCompositionLocals);
            Integer boxHashKey = boxHash;
            U0.g_2.a_2.b setInt = U0.g_2.a_2.j;
            androidx.compose.runtime.Q1_2.a(composer, boxHashKey, setInt);
            U0.g_2.a_2.a updateBlock = U0.g_2.a_2.k;
            androidx.compose.runtime.Q1_2.b(composer, updateBlock);
            U0.g_2.a_2.f finalMod = U0.g_2.a_2.d_4;
            androidx.compose.runtime.Q1_2.c(composer, rootModifierWithNode, finalMod);

            // Content column
            w0.l_2 modifierWithDefaults = androidx.compose.foundation.layout.c1_2.u(
                    androidx.compose.foundation.layout.c1_2.e(modifierCompanion, 1.0F), null, 3);

            w0.f_2.a_2 columnAlignment = w0.d_2.a_2.n;

            androidx.compose.foundation.layout.x_2 columnMeasurePolicy =
                    androidx.compose.foundation.layout.v_2.a(
                            androidx.compose.foundation.layout.c_2.c,
                            columnAlignment,
                            composer,
                            54
                    );

            int composedInt = Long.hashCode(composer.d());
            androidx.compose.runtime.G0_2 compositionLocals = composer.e();
            w0.l_2 contentWithNode = w0.i_2.c(composer, modifierWithDefaults);

            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composer.j();
            if (composer.v()) {
                composer.K(ctor);
            } else {
                composer.f();
            }

            androidx.compose.runtime.Q1_2.c(composer, columnMeasurePolicy, setMeasurePolicy);
            androidx.compose.runtime.Q1_2.c(composer, compositionLocals, setCompositionLocals);

            // Later blocks pass the hash, setInt and updateBlock through setupItemLayout instead
            // of calling Q1_2.a and Q1_2.b directly.
            MediaDecoderSupport.setupItemLayout(composedInt, composer, setInt, composer, updateBlock);
            androidx.compose.runtime.Q1_2.c(composer, contentWithNode, finalMod);

            // Title icon box
            w0.l_2 iconBoxModifier =
                    androidx.compose.foundation.layout.c1_2.n(
                            modifierCompanion,
                            ScreenDimensionsKt.scaledDpInt(48, composer, 6)
                    );

            androidx.compose.ui.layout.Z_2 columnMeasurePolicy2 =
                    androidx.compose.foundation.layout.j_2.d(
                            panelAlignment,
                            false
                    );
            int intConst = Long.hashCode(composer.d());
            androidx.compose.runtime.G0_2 compositionLocals2 = composer.e();
            w0.l_2 columnWithNode = w0.i_2.c(composer, iconBoxModifier);

            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composer.j();
            if (composer.v()) {
                composer.K(ctor);
            } else {
                composer.f();
            }
            androidx.compose.runtime.Q1_2.c(composer, columnMeasurePolicy2, setMeasurePolicy);

            androidx.compose.runtime.Q1_2.c(composer, compositionLocals2, setCompositionLocals);
            MediaDecoderSupport.setupItemLayout(intConst, composer, setInt, composer, updateBlock);
            androidx.compose.runtime.Q1_2.c(composer, columnWithNode, finalMod);

            // The icon box holds only the title icon. The g() right after pairs with the j() that
            // opened this box.
            GifComposablesKt.showTitleText(composer, 0);
            composer.g();

            // Vertical spacing is 8 before the title, 16 before the cards and 6 after them.
            float spacingDp = ScreenDimensionsKt.scaledDpInt(8, composer, 6);
            GifComposablesKt.VerticalSpacer(spacingDp, composer, 0);

            // The title uses colors.titleText at 16 scaled sp in bold. The line below uses
            // colors.subtitleText at 12 scaled sp.
            String envWmLabel =
                    Z0.d_2.b(
                            composer,
                            2131951914
                    );

            i1.D_2 boldweight =
                    i1.D_2.l;

            long fontSize = ScreenDimensionsKt.scaledSp(16, composer, 6);

            h0.g5_2.b(
                    envWmLabel,
                    null,
                    colors.titleText,
                    fontSize,
                    null,
                    boldweight,
                    null,
                    0L,
                    null,
                    new q1.h_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    1572864,
                    0,
                    261034
            );

            String extraInfoText =
                    Z0.d_2.b(
                            composer,
                            2131952765
                    );

            long smallTextSize =
                    ScreenDimensionsKt.scaledSp(12, composer, 6);
            h0.g5_2.b(
                    extraInfoText,
                    null,
                    colors.subtitleText,
                    smallTextSize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    new q1.h_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    0,
                    0,
                    261098
            );

            spacingDp = ScreenDimensionsKt.scaledDpInt(16, composer, 6);
            GifComposablesKt.VerticalSpacer(spacingDp, composer, 0);

            // Row holding the two option cards
            w0.l_2 rowModifier =
                    androidx.compose.foundation.layout.c1_2.e(
                            androidx.compose.foundation.layout.I0_2.h(
                                    androidx.compose.foundation.layout.c1_2.g(
                                            modifierCompanion,
                                            ScreenDimensionsKt.scaledDpInt(32, composer, 6)
                                    ),
                                    ScreenDimensionsKt.scaledDpInt(4, composer, 6),
                                    0.0F,
                                    2
                            ),
                            1.0F
                    );

            // The 4-unit gap is fixed between the cards, and the weights split what is left.
            float gap =
                    ScreenDimensionsKt.scaledDpInt(4, composer, 6);

            androidx.compose.foundation.layout.c_2.i_2
                    rowArrangement = androidx.compose.foundation.layout.c_2.i(gap);

            w0.f_2.b_2 verticalAlignment =
                    w0.d_2.a_2.k;

            androidx.compose.foundation.layout.Y0_2 rowMeasurePolicy =
                    androidx.compose.foundation.layout.W0_2.a(
                            rowArrangement,
                            verticalAlignment,
                            composer,
                            48
                    );

            int rowComposedInt = Long.hashCode(composer.d());
            androidx.compose.runtime.G0_2 rowCompositionLocals = composer.e();
            w0.l_2 rowWithNode = w0.i_2.c(composer, rowModifier);

            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }

            composer.j();

            if (composer.v()) {
                composer.K(ctor);
            } else {
                composer.f();
            }

            androidx.compose.runtime.Q1_2.c(composer, rowMeasurePolicy, setMeasurePolicy);

            androidx.compose.runtime.Q1_2.c(composer, rowCompositionLocals, setCompositionLocals);

            MediaDecoderSupport.setupItemLayout(rowComposedInt, composer, setInt, composer, updateBlock);

            androidx.compose.runtime.Q1_2.c(composer, rowWithNode, finalMod);

            // Left card with bordered outline, takes 40% of the row
            w0.l_2 finalGlowModifier =
                    androidx.compose.foundation.layout.c1_2.r(
                            androidx.compose.foundation.layout.c1_2.c(
                                    E.w_2.b(
                                            modifierCompanion,
                                            ScreenDimensionsKt.scaledDpInt(2, composer, 6),
                                            BorderColors.glow,
                                            Q.f_2.b(ScreenDimensionsKt.scaledDpInt(16, composer, 6))
                                    ),
                                    1.0F
                            ),
                            ScreenDimensionsKt.scaledDpInt(100, composer, 6)
                    );

            // Weights are relative: 0.4 here against 0.6 on the right card gives 40 and 60 percent
            // of the width after the gap. For example, 204 units left gives about 81.6 and 122.4.
            float leftWeight = 0.4F;

            // A weight must be above zero and is capped at Float.MAX_VALUE. 0.4 passes both, so it
            // is used unchanged.
            if (!(0.4F > 0.0))
                K.a_2.a("invalid weight; must be greater than zero");

            w0.l_2 weighted =
                    finalGlowModifier.then(
                            new androidx.compose.foundation.layout.s0_2(
                                    0.4F > Float.MAX_VALUE
                                            ? Float.MAX_VALUE
                                            : leftWeight,
                                    true
                            )
                    );

            // Read once into a local so the change check and the new wrapper see the same
            // callback.
            Function0 clickCallback = onPrimaryClick;

            boolean isChanged = composer.o(clickCallback);

            Object existingListeners = composer.G();

            androidx.compose.runtime.m_2.a_2.a emptySlot = androidx.compose.runtime.m_2.a_2.a;

            // Remember the click wrapper until the callback changes
            if (isChanged || existingListeners == emptySlot) {
                // A new ExportTask is stored only when isChanged is true or the slot holds
                // emptySlot. Otherwise the stored one is reused, so the clickable keeps one lambda
                // across passes.
                existingListeners = new ExportTask(clickCallback, 1);
                composer.B(existingListeners);
            }

            w0.l_2 clickableModifier =
                    GifComposablesKt.debouncedClickable(
                            weighted,
                            0L,
                            (Function0) existingListeners,
                            composer,
                            0,
                            3
                    );

            androidx.compose.ui.layout.Z_2 columnPolicy =
                    androidx.compose.foundation.layout.j_2.d(panelAlignment, false);

            int aiCompPoseHashCode =
                    Long.hashCode(composer.d());

            androidx.compose.runtime.G0_2 aiCompPoseLocalMap =
                    composer.e();

            w0.l_2 columnModifier =
                    w0.i_2.c(composer, clickableModifier);

            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }

            composer.j();

            if (composer.v())
                composer.K(ctor);
            else
                composer.f();

            androidx.compose.runtime.Q1_2.c(composer, columnPolicy, setMeasurePolicy);
            androidx.compose.runtime.Q1_2.c(composer, aiCompPoseLocalMap, setCompositionLocals);

            MediaDecoderSupport.setupItemLayout(
                    aiCompPoseHashCode,
                    composer,
                    setInt,
                    composer,
                    updateBlock
            );

            androidx.compose.runtime.Q1_2.c(composer, columnModifier, finalMod);

            // Badge row: icon and label
            w0.l_2 badgeModifier =
                    androidx.compose.foundation.layout.I0_2.h(
                            androidx.compose.foundation.layout.p_2.a.i(
                                    modifierCompanion,
                                    panelAlignment
                            ),
                            ScreenDimensionsKt.scaledDpInt(8, composer, 6),
                            0.0F,
                            2
                    );

            androidx.compose.foundation.layout.Y0_2 badgeColumnPolicy =
                    androidx.compose.foundation.layout.W0_2.a(
                            androidx.compose.foundation.layout.c_2.e,
                            verticalAlignment,
                            composer,
                            54
                    );

            int badgeHashCode =
                    Long.hashCode(composer.d());

            androidx.compose.runtime.G0_2 badgeLocalMap =
                    composer.e();

            w0.l_2 badgeFinalModifier =
                    w0.i_2.c(composer, badgeModifier);

            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }

            composer.j();

            if (composer.v())
                composer.K(ctor);
            else
                composer.f();

            androidx.compose.runtime.Q1_2.c(composer, badgeColumnPolicy, setMeasurePolicy);
            androidx.compose.runtime.Q1_2.c(composer, badgeLocalMap, setCompositionLocals);

            MediaDecoderSupport.setupItemLayout(badgeHashCode, composer, setInt, composer, updateBlock);

            androidx.compose.runtime.Q1_2.c(composer, badgeFinalModifier, finalMod);

            // The icon is 14 scaled units and tinted with colors.accent, the same color as the
            // label next to it.
            H0.c_2 painter =
                    Z0.b_2.a(2131231352, composer, 0);

            w0.l_2 iconModifier =
                    androidx.compose.foundation.layout.c1_2.n(
                            modifierCompanion,
                            ScreenDimensionsKt.scaledDpInt(14, composer, 6)
                    );

            long iconTint = colors.accent;

            D0.s_2 colorFilter =
                    new D0.s_2(iconTint, 5);

            E.v0_2.a(
                    painter,
                    null,
                    iconModifier,
                    null,
                    androidx.compose.ui.layout.j_2.a_2.g,
                    0.0F,
                    colorFilter,
                    composer,
                    24632,
                    40
            );


            float spaceWidth =
                    ScreenDimensionsKt.scaledDpInt(1, composer, 6);

            GifComposablesKt.HorizontalSpacer(spaceWidth, composer, 0);

            String videoLabel =
                    Z0.d_2.b(composer, 2131952361);

            long labelColor = colors.accent;

            long labelFontSize =
                    ScreenDimensionsKt.scaledSp(11, composer, 6);

            i1.D_2 labelFontWeight = i1.D_2.k;

            // Letter spacing is a fixed 1 sp and is not scaled like the font size.
            long labelLetterSpacing =
                    SizeConverter.toSp(1);

            w0.l_2 labelPaddingModifier =
                    androidx.compose.foundation.layout.I0_2.g(
                            modifierCompanion,
                            ScreenDimensionsKt.scaledDpInt(4, composer, 6),
                            ScreenDimensionsKt.scaledDpInt(4, composer, 6)
                    );

            h0.g5_2.b(
                    videoLabel,
                    labelPaddingModifier,
                    labelColor,
                    labelFontSize,
                    null,
                    labelFontWeight,
                    null,
                    labelLetterSpacing,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    composer,
                    102236160,
                    24576,
                    245416
            );

            // These two g() calls pair with the badge row and the left card, closing them in that
            // order.
            composer.g();
            composer.g();

            // Right card with image background, takes 60% of the row
            w0.l_2 baseModifier =
                    androidx.compose.foundation.layout.c1_2.c(
                            modifierCompanion,
                            1.0F
                    );

            // 0.6 passes the same checks as 0.4, and together they sum to 1, so the row width is
            // fully shared.
            float rightWeight = 0.6F;

            if (!(0.6F > 0.0))
                K.a_2.a("invalid weight; must be greater than zero");

            w0.l_2 paddedModifier =
                    ComposeTextUtils.modifierWithPadding(
                            baseModifier.then(
                                    new androidx.compose.foundation.layout.s0_2(
                                            0.6F > Float.MAX_VALUE
                                                    ? Float.MAX_VALUE
                                                    : rightWeight,
                                            true
                                    )
                            ),
                            composer,
                            16,
                            6
                    );

            Function0 currentCallback = this.onSecondaryClick;

            boolean changed =
                    composer.o(currentCallback);

            Object cachedEvent = composer.G();

            // This follows the same caching rule as the left card, with an EditorAiCallback around
            // onSecondaryClick.
            if (changed || cachedEvent == emptySlot) {

                cachedEvent =
                        new EditorAiCallback(currentCallback, 1);

                composer.B(cachedEvent);
            }

            w0.l_2 clickableModifier2 =
                    GifComposablesKt.debouncedClickable(
                            paddedModifier,
                            0L,
                            (Function0) cachedEvent,
                            composer,
                            0,
                            3
                    );

            androidx.compose.ui.layout.Z_2 columnPolicy2 =
                    androidx.compose.foundation.layout.j_2.d(panelAlignment, false);

            int aiGenPoseLowerHashCode =
                    Long.hashCode(composer.d());

            androidx.compose.runtime.G0_2 aiGenPoseLowerLocalMap =
                    composer.e();

            w0.l_2 finalModifier =
                    w0.i_2.c(composer, clickableModifier2);

            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }

            composer.j();

            if (composer.v())
                composer.K(ctor);
            else
                composer.f();

            androidx.compose.runtime.Q1_2.c(composer, columnPolicy2, setMeasurePolicy);
            androidx.compose.runtime.Q1_2.c(composer, aiGenPoseLowerLocalMap, setCompositionLocals);

            MediaDecoderSupport.setupItemLayout(
                    aiGenPoseLowerHashCode,
                    composer,
                    setInt,
                    composer,
                    updateBlock
            );

            androidx.compose.runtime.Q1_2.c(composer, finalModifier, finalMod);

            E.v0_2.a(
                    Z0.b_2.a(2131231286, composer, 0),
                    null,
                    androidx.compose.foundation.layout.c1_2.c,
                    null,
                    androidx.compose.ui.layout.j_2.a_2.a,
                    0.0F,
                    null,
                    composer,
                    25016,
                    104
            );

            String upgradeLabel =
                    Z0.d_2.b(composer, 2131951913);

            // The label is fixed white, while the other labels take their colors from the theme.
            long labelTextColor2 = ColorPalette.White;

            long fontSize2 =
                    ScreenDimensionsKt.scaledSp(11, composer, 6);

            long letterSpacing2 =
                    SizeConverter.toSp(1);

            w0.l_2 modifierPadding2 =
                    androidx.compose.foundation.layout.I0_2.g(
                            E.s_2.a(0, 63, modifierCompanion),
                            ScreenDimensionsKt.scaledDpInt(6, composer, 6),
                            ScreenDimensionsKt.scaledDpInt(1, composer, 6)
                    );

            // It reuses labelFontWeight from the left card so both card labels match.
            h0.g5_2.b(
                    upgradeLabel,
                    modifierPadding2,
                    labelTextColor2,
                    fontSize2,
                    null,
                    labelFontWeight,
                    null,
                    letterSpacing2,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    composer,
                    102236544,
                    24576,
                    245416
            );

            // These two g() calls pair with the right card and the row holding both cards.
            composer.g();
            composer.g();

            float spacerHeight2 =
                    ScreenDimensionsKt.scaledDpInt(6, composer, 6);

            GifComposablesKt.VerticalSpacer(spacerHeight2, composer, 0);

            boolean videoEnabled = (Boolean) flagState.getValue();

            // Expanded section, only composed while the flag is on
            if (videoEnabled) {

                // Each branch passes its own constant to p(), and both reach the single m() below.
                // The two constants must stay different.
                composer.p(-1360082615);

                // The 100-high banner fits inside the extra 105 the panel gains while the flag is
                // on (275 against 170).
                w0.l_2 bannerModifier =
                        CardModifiers.cardStyle(
                                androidx.compose.foundation.layout.c1_2.g(
                                        modifierCompanion,
                                        ScreenDimensionsKt.scaledDpInt(100, composer, 6)
                                )
                        );

                app.material.Z_2 bannerShape =
                        app.material.W_2.b(
                                ScreenDimensionsKt.scaledDpInt(0, composer, 6),
                                62
                        );

                // The banner content is built with the same flagState that decides whether this
                // branch runs.
                h0.e0_2.b(
                        bannerModifier,
                        null,
                        app.material.W_2.a(
                                colors.cardContainer,
                                0L,
                                0L,
                                0L,
                                composer,
                                0,
                                14
                        ),
                        bannerShape,
                        r0.w_2.c(
                                -877662094,
                                composer,
                                new DirectVideoExporter(flagState)
                        ),
                        composer,
                        196608,
                        18
                );

            } else {

                composer.p(-1372415965);

            }

            composer.m();

            // These close the content column and the root box, the last two open blocks.
            composer.g();
            composer.g();

        } else {
            composer.k();

        }

        return Unit.a;
    }

}

/*
 * Builds an offer card as a composable body: an outer box whose modifier uses
 * ColorPalette.Surface, an optional icon button, and a column holding an icon box with the
 * CircularIndicatorWithPadding call, the item title and an action box showing the subtitle. The
 * OfferItem supplies hasAction, title and subtitle, and the stored content function is captured
 * into both click callbacks. Each of the four boxes is emitted by the same inline call sequence on
 * the composer, so the nesting rests on call order and on the matching composer.g calls at the
 * end.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview;

import androidx.compose.foundation.layout.I0_2;
import androidx.compose.foundation.layout.c1_2;
import androidx.compose.foundation.layout.e1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.Q1_2;
import androidx.compose.ui.layout.Z_2;

import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.ComposeTextUtils;

import app.compose.lambdas.AudioLoudnessHelper;
import app.compose.lambdas.GifComposablesKt;
import app.compose.lambdas.MediaDecoderSupport;
import app.talnedor.processors.ScreenDimensionsKt;
import dispatch.OfferActionCallback;
import app.dispatch.ServiceInitializer;
import app.scrollanim.IndicatorKt;
import models.OfferItem;
import app.ui.theme.AppTheme;
import app.ui.theme.ColorPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreviewControlsLayout implements Function2 {
    public final OfferItem item;
    public final Function2 content;

    public PreviewControlsLayout(OfferItem item, Function2 content) {
        this.item = item;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final Composer composer = (Composer) o;
        final int flags = ((Integer) o2).intValue();
        // composer.A gets flags & 1 and whether flags & 3 differs from 2: flags 2 gives (0,
        // false), flags 3 gives (1, true). The card is built only when it returns true.
        if (composer.A(flags & 1, (flags & 3) != 2)) {
            long surface = ColorPalette.Surface;
            final long backgroundColor = surface;

            final w0.l_2 background = E.p_2.b(w0.l_2.a_2.b, backgroundColor, Q.f_2.b(ScreenDimensionsKt.scaledDpInt(12, composer, 6)));
            w0.l_2 modifier = background;
            final w0.l_2 boxModifier = I0_2.f(c1_2.r(c1_2.g(modifier, ScreenDimensionsKt.scaledDpInt(200, composer, 6)), ScreenDimensionsKt.scaledDpInt(200, composer, 6)), ScreenDimensionsKt.scaledDpInt(6, composer, 6));
            w0.f_2 horizontalAlignment = w0.d_2.a_2.e;

            final Z_2 boxPolicy = androidx.compose.foundation.layout.j_2.d(horizontalAlignment, false);
            // Long.hashCode XORs the two halves of composer.d(): 0x100000002 gives 1 ^ 2 = 3. The
            // int is later passed to the Q1_2.a setter call.
            final int cachedHashCode = Long.hashCode(composer.d());
            final G0_2 localMap = composer.e();
            final w0.l_2 materializedModifier = w0.i_2.c(composer, boxModifier);
            U0.g_2.W8.getClass();
            U0.H_2.a composeNodeFactory = U0.g_2.a_2.b_4;
            // If composer.x() returns null, i_2.b() runs and throw null raises
            // NullPointerException, so no node is opened; the same guard precedes each of the four
            // boxes.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composer.j();
            // composer.v() chooses between K with the shared composeNodeFactory and f; every box
            // repeats this branch with the factory read once above.
            if (composer.v()) {
                composer.K(composeNodeFactory);
            } else {
                composer.f();
            }
            Q1_2.c(composer, boxPolicy, U0.g_2.a_2.g_4);
            Q1_2.c(composer, localMap, U0.g_2.a_2.f_4);
            U0.g_2.a_2.b composeSetInteger = U0.g_2.a_2.j;
            Q1_2.a(composer, Integer.valueOf(cachedHashCode), composeSetInteger);
            Q1_2.b(composer, U0.g_2.a_2.k);
            Q1_2.c(composer, materializedModifier, U0.g_2.a_2.d_4);

            final w0.l_2.a_2 baseModifier = w0.l_2.a_2.b;
            final boolean hasAction = this.item.hasAction;

            Object emptySlot = Composer.a_2.a;
            androidx.compose.foundation.layout.p_2 boxScope = androidx.compose.foundation.layout.p_2.a;

            Function2 onAction;
            // icon button, shown only when the item has an action
            if (hasAction) {
                // Both branches call composer.p with their own key and rejoin at composer.m below,
                // so that call is reached whether or not hasAction is true.
                composer.p(-1918345044);

                final w0.f_2 buttonAlignment = w0.d_2.a_2.a;
                final w0.l_2 buttonModifier = I0_2.f(boxScope.i(baseModifier, buttonAlignment), ScreenDimensionsKt.scaledDpInt(4, composer, 6));
                onAction = this.content;
                OfferItem offerItem = this.item;
                // The | operator, not ||, makes both composer.o checks run on every pass even when
                // the first is true.
                boolean changed = composer.o(onAction) | composer.o(offerItem);

                final OfferItem offerItem2 = offerItem;

                Object callback = composer.G();
                // A new OfferActionCallback over content and item is built and passed to
                // composer.B only when a check is true or composer.G returns the Composer.a_2.a
                // sentinel; otherwise G's object is reused as the click handler.
                if (changed || callback == emptySlot) {
                    callback = new OfferActionCallback(2, onAction, offerItem2);
                    composer.B(callback);
                }
                final Object onClick = callback;
                app.material.L0_2.a((Function0) onClick, buttonModifier, false, null, null, BorderProperties.iconContent, composer, 1572864, 60);
            } else {
                composer.p(-1919914822);
            }
            composer.m();

            w0.l_2 columnModifier = I0_2.f(c1_2.c, ScreenDimensionsKt.scaledDpInt(8, composer, 6));

            final androidx.compose.foundation.layout.x_2 columnPolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.c_2.e, w0.d_2.a_2.n, composer, 54);
            final int cachedHashCode2 = Long.hashCode(composer.d());
            final G0_2 localMap2 = composer.e();
            final w0.l_2 materializedModifier2 = w0.i_2.c(composer, columnModifier);
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composer.j();
            if (composer.v()) {
                composer.K(composeNodeFactory);
            } else {
                composer.f();
            }
            Q1_2.c(composer, columnPolicy, U0.g_2.a_2.g_4);
            Q1_2.c(composer, localMap2, U0.g_2.a_2.f_4);
            // setupItemLayout takes the place of the outer box's Q1_2.a and Q1_2.b pair, with the
            // same composeSetInteger and U0.g_2.a_2.k arguments and this box's hash.
            MediaDecoderSupport.setupItemLayout(cachedHashCode2, composer, composeSetInteger, composer, U0.g_2.a_2.k);
            Q1_2.c(composer, materializedModifier2, U0.g_2.a_2.d_4);
            // The column's children come in this order: an e1_2.a call built from 10, the icon
            // box, an e1_2.a from paddedModifier with 10, the title, another e1_2.a from 10, then
            // the action box.
            e1_2.a(composer, c1_2.g(baseModifier, ScreenDimensionsKt.scaledDpInt(10, composer, 6)));

            final w0.l_2 iconBoxModifier = E.p_2.b(ComposeTextUtils.modifierWithPadding(c1_2.n(baseModifier, ScreenDimensionsKt.scaledDpInt(48, composer, 6)), composer, 4, 6), ColorPalette.Primary, Q.f_2.b(ScreenDimensionsKt.scaledDpInt(4, composer, 6)));

            final Z_2 iconBoxPolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.a, false);
            final int cachedHashCode3 = Long.hashCode(composer.d());
            final G0_2 localMap3 = composer.e();
            final w0.l_2 materializedModifier3 = w0.i_2.c(composer, iconBoxModifier);
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composer.j();
            if (composer.v()) {
                composer.K(composeNodeFactory);
            } else {
                composer.f();
            }
            Q1_2.c(composer, iconBoxPolicy, U0.g_2.a_2.g_4);
            Q1_2.c(composer, localMap3, U0.g_2.a_2.f_4);
            MediaDecoderSupport.setupItemLayout(cachedHashCode3, composer, composeSetInteger, composer, U0.g_2.a_2.k);
            Q1_2.c(composer, materializedModifier3, U0.g_2.a_2.d_4);
            IndicatorKt.CircularIndicatorWithPadding(0L, 0.0f, 0.0f, composer, 0, 7);
            // This composer.g pairs with the icon box's opening sequence and follows its one
            // child, the indicator call, so the title is emitted after that box, not inside it.
            composer.g();

            e1_2.a(composer, AudioLoudnessHelper.paddedModifier(composer, 10, composer, 6, baseModifier));
            String title = this.item.title;
            long textColor = ColorPalette.White;
            h0.g5_2.b(title, null, textColor, ScreenDimensionsKt.scaledSp(12, composer, 6), null, null, null, 0L, null, new q1.h_2(3), 0L, 0, false, 0, 0, null, composer, 384, 0, 261098);
            e1_2.a(composer, c1_2.g(baseModifier, ScreenDimensionsKt.scaledDpInt(10, composer, 6)));

            final w0.l_2 buttonBackground = E.p_2.b(baseModifier, AppTheme.getThemeStyle().buttonColor, Q.f_2.b(ScreenDimensionsKt.scaledDpInt(24, composer, 6)));
            final w0.l_2 fullWidth = c1_2.e(buttonBackground, 1.0f);

            onAction = this.content;
            OfferItem offerItem3 = this.item;
            // Same check-and-reuse step as the icon button, but building a ServiceInitializer with
            // 1; both callbacks are built from the same content and item pair.
            boolean changed2 = composer.o(onAction) | composer.o(offerItem3);

            final OfferItem offerItem4 = offerItem3;

            Object callback2 = composer.G();
            if (changed2 || callback2 == emptySlot) {
                callback2 = new ServiceInitializer(1, onAction, offerItem4);
                composer.B(callback2);
            }
            final Object onClick2 = callback2;

            // The ServiceInitializer callback reaches the action box only through
            // debouncedClickable, called with fullWidth, 200L and 48; c1_2.g with a scaled 28 is
            // applied to its result.
            final w0.l_2 modifierDebouncedClickable = GifComposablesKt.debouncedClickable(fullWidth, 200L, (Function0) onClick2, composer, 48, 2);
            final w0.l_2 actionModifier = c1_2.g(modifierDebouncedClickable, ScreenDimensionsKt.scaledDpInt(28, composer, 6));

            final Z_2 actionPolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.e, false);
            final int cachedHashCode4 = Long.hashCode(composer.d());
            final G0_2 localMap4 = composer.e();
            final w0.l_2 materializedModifier4 = w0.i_2.c(composer, actionModifier);
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composer.j();
            if (composer.v()) {
                composer.K(composeNodeFactory);
            } else {
                composer.f();
            }
            Q1_2.c(composer, actionPolicy, U0.g_2.a_2.g_4);
            Q1_2.c(composer, localMap4, U0.g_2.a_2.f_4);
            MediaDecoderSupport.setupItemLayout(cachedHashCode4, composer, composeSetInteger, composer, U0.g_2.a_2.k);
            Q1_2.c(composer, materializedModifier4, U0.g_2.a_2.d_4);
            String subtitle = this.item.subtitle;
            long fontSize = ScreenDimensionsKt.scaledSp(12, composer, 6);
            i1.D_2 fontWeight = i1.D_2.l;
            long textColor2 = ColorPalette.White;
            // The subtitle is placed via boxScope.i with w0.d_2.a_2.e, the value the action box's
            // policy also uses, then I0_2.g with scaled 20 and 4; it is that box's only child.
            h0.g5_2.b(subtitle, I0_2.g(boxScope.i(baseModifier, w0.d_2.a_2.e), ScreenDimensionsKt.scaledDpInt(20, composer, 6), ScreenDimensionsKt.scaledDpInt(4, composer, 6)), textColor2, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573248, 0, 262056);
            // These three composer.g calls pair, innermost first, with the action box, the column
            // and the outer box; with the icon box's call they match the four opening sequences.
            composer.g();
            composer.g();
            composer.g();
        } else {
            // Reached when composer.A returns false; no box is opened on this pass.
            composer.k();
        }
        return Unit.INSTANCE;
    }
}

package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.Composer;

import app.talnedor.processors.ScreenDimensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws a square icon, 24 scaled units wide, whose image depends only on selected.
 */
public final class IconPreviewContent implements Function2 {
    public final boolean selected;

    public IconPreviewContent(boolean delegate) {
        this.selected = delegate;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        // Same skip rule as the panel: drawing is bypassed only when the low two bits of changed
        // equal 2.
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            // A true value picks the first drawable and false the second. The choice is fixed at
            // construction, since selected is final.
            H0.c_2 painter = Z0.b_2.a(selected ? 2131231494 : 2131231495, composer, 0);
            float size = ScreenDimensionsKt.scaledDpInt(24, composer, 6);
            E.v0_2.a(
                    painter,
                    null,
                    androidx.compose.foundation.layout.c1_2.n(w0.l_2.a_2.b, size),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    120
            );
        } else {
            composer.k();
        }
        return Unit.a;
    }
}

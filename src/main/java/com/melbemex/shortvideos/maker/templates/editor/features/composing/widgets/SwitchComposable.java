/*
 * Renders a themed icon when mode is 0, choosing one of two drawable ids by AppTheme.isDarkTheme
 * and sizing it with scaledDpInt(24); the mode is fixed at construction and picks the branch on
 * every call.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.Composer;

import app.talnedor.processors.ScreenDimensionsKt;
import app.ui.theme.AppTheme;

import app.compose.ComposeFromJava;

import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchComposable implements Function2 {
    /**
     * Final, so one instance always takes the same branch of invoke.
     */
    public final int mode;

    public SwitchComposable(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.mode) {
            case 0:
                {
                    // In mode 0 the first argument must be a Composer and the second a non-null
                    // Integer, or the casts throw before drawing.
                    Composer composer = (Composer) o1;
                    int intValue = (Integer) o2;
                    // Drawing is skipped only if the low two bits equal 2 and getSkipping is true;
                    // 2 & 3 is 2 and may skip, 3 & 3 is 3 and always draws.
                    if ((intValue & 3) != 2 || !composer.getSkipping()) {
                        Painter painter = PainterResources_androidKt.painterResource(AppTheme.isDarkTheme ? 2131231494 : 2131231495, composer, 0);
                        float size = ScreenDimensionsKt.scaledDpInt(24, composer, 6);
                        // Mask 120 marks the alignment, content scale, alpha and color filter
                        // parameters as defaults, so the nulls and 0.0F given here are not used.
                        ImageKt.Image(painter, null, ComposeFromJava.size(Modifier.Companion, size), null, null,
                                0.0F, null, composer, 56, 120);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The first argument must be an s_2, or the cast throws, even though only the
                    // second argument supplies the result.
                    // s_2 renderContext = (s_2) o1; (Compose internals, shrunk: not in the build yet)
                    // return ((q1.f_2.a_2) o2).a;
                    throw new UnsupportedOperationException("waits for Compose internals: not in the build");
                }
        }
    }
}

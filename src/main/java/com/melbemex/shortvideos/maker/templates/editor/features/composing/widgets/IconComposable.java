/*
 * Draws one icon, picked from two drawable ids by AppTheme.isDarkTheme, at scaledDpInt(24), unless
 * the composer can skip the group; the body matches IconPainterComposable.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import app.compose.ComposeFromJava;
import androidx.compose.runtime.Composer;

import app.talnedor.processors.ScreenDimensionsKt;
import app.ui.theme.AppTheme;

import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposable implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = (Integer) o1;
        // Skipping needs both the low two bits equal to 2 and getSkipping true: 6 & 3 is 2 and may
        // skip, 1 & 3 is 1 and always draws.
        if (((intValue & 3) != 2) || !composer.getSkipping()) {
            Painter painter = PainterResources_androidKt.painterResource(AppTheme.isDarkTheme ? 2131231494 : 2131231495, composer, 0);
            float size = ScreenDimensionsKt.scaledDpInt(24, composer, 6);
            // Mask 120 sets bits 3 to 6, so the passed nulls and 0.0F are replaced by Image's
            // defaults.
            ImageKt.Image(painter, null, ComposeFromJava.size(Modifier.Companion, size), null, null, 0.0F, null,
                    composer, 56, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws a single image whose drawable is chosen by the boolean given to the constructor.
 * ComposingPanelContent passes its showDetails field; true selects the first resource and false
 * the second.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.Composer;

import app.talnedor.processors.ScreenDimensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconPreviewContent implements Function2 {
    public final boolean selected;

    public IconPreviewContent(boolean delegate) {
        this.selected = delegate;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        // Drawing is skipped only when the low two bits of changed equal 2 and the composer
        // reports skipping. For example, changed = 2 while skipping goes to skipToGroupEnd, while
        // changed = 0 or 3 always draws.
        if (((changed & 3) != 2) || !composer.getSkipping()) {
            androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(selected ? 2131231494 : 2131231495, composer, 0);
            float size = ScreenDimensionsKt.scaledDpInt(24, composer, 6);
            androidx.compose.foundation.ImageKt.Image(
                    painter,
                    null,
                    app.compose.ComposeFromJava.size(androidx.compose.ui.Modifier.Companion, size),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    120
            );
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

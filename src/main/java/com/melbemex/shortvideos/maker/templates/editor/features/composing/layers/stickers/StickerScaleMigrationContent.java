/*
 * Compose content lambda that runs StickerEditorScreenKt.MigrateLegacyStickerScales with the view
 * model, sticker list and canvas width and height captured at construction, plus the composer it
 * is handed; the flag word is R0_2.a of the constant 1, independent of the caller's flags.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StickerScaleMigrationContent implements Function2 {
    public final StickerViewModel viewModel;
    public final List stickers;
    public final int canvasWidth;
    public final int canvasHeight;

    public StickerScaleMigrationContent(StickerViewModel viewModel,
                                        List stickers,
                                        int canvasWidth,
                                        int canvasHeight,
                                        int changed) {
        this.viewModel = viewModel;
        this.stickers = stickers;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        m_2 composable = (m_2) p1;
        ((Number) p2).getClass();
        int updatedFlags = R0_2.a(1);
        // canvasWidth precedes canvasHeight and both are int, so swapping them here would still
        // compile.
        StickerEditorScreenKt.MigrateLegacyStickerScales(this.viewModel, this.stickers, this.canvasWidth, this.canvasHeight, composable, updatedFlags);
        return Unit.INSTANCE;
    }
}

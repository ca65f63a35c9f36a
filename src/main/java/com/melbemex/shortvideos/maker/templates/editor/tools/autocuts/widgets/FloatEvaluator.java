/*
 * Stores the arguments of one renderPlayerOverlay call: text and sticker view models, a time in
 * milliseconds, a selection pair, a composition player and a change mask. It makes that call again
 * whenever it is invoked with a Composer.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.media3.transformer.CompositionPlayer;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatEvaluator implements Function2 {
    public final TextViewModel textViewModel;
    public final StickerViewModel stickerViewModel;
    public final long timeMs;
    public final Pair selection;
    public final CompositionPlayer player;
    public final int changed;

    public FloatEvaluator(TextViewModel textViewModel, StickerViewModel stickerViewModel, long timeMs, Pair selection, CompositionPlayer player, int i) {
        this.textViewModel = textViewModel;
        this.stickerViewModel = stickerViewModel;
        this.timeMs = timeMs;
        this.selection = selection;
        this.player = player;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored mask is ORed with 1 before it reaches updateChangedFlags, so the low bit is
        // always set. A stored 6 is passed as 7, and a stored 7 stays 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OverlayPreviewKt.renderPlayerOverlay(this.textViewModel, this.stickerViewModel, this.timeMs, this.selection, this.player, composer, flags);
        // The Unit result only meets the Function2 contract.
        return Unit.INSTANCE;
    }
}

package app.editor;

import editor.models.StickerLayer;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Negates flipX on the sticker at index and writes the copy back at the same position.
 */
public final class StickerToggleFlagAction implements Function0 {
    public final StickerViewModel stickerViewModel;
    public final int index;

    public StickerToggleFlagAction(StickerViewModel stickerViewModel, int index) {
        this.stickerViewModel = stickerViewModel;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StickerViewModel stickerViewModel = this.stickerViewModel;
        List list = (List) stickerViewModel.stickersReadOnly.b.getValue();
        // An index outside the current list throws IndexOutOfBoundsException from List.get.
        StickerLayer stickerLayer = (StickerLayer) list.get(this.index);
        // flipX is negated from its current value, so two calls restore the original flip.
        stickerViewModel.replaceSticker(this.index, StickerLayer.copy(stickerLayer, null, null, null, null, null, null, null, null, false, null, null, null, 0.0f, null, null, null, null, null, null, 0.0f, 0.0f, !stickerLayer.flipX, false, 0.0f, 0.0f, 0.0f, 0.0f, null, null, false, false, false, null, Integer.MAX_VALUE, 16383));
        return Unit.INSTANCE;
    }
}

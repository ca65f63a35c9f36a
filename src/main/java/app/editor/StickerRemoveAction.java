/*
 * Removes the sticker at a captured index, then calls onEmpty only if the read-only sticker list
 * is empty afterwards.
 */
package app.editor;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StickerRemoveAction implements Function0 {
    public final StickerViewModel stickerViewModel;
    public final int index;
    public final Function0 onEmpty;

    public StickerRemoveAction(StickerViewModel stickerViewModel, int index, Function0 onEmpty) {
        this.stickerViewModel = stickerViewModel;
        this.index = index;
        this.onEmpty = onEmpty;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StickerViewModel stickerViewModel = this.stickerViewModel;
        stickerViewModel.removeSticker(this.index);
        // The list is read after removal, so removing the last remaining sticker triggers onEmpty,
        // while removing one of three does not.
        if (((List) stickerViewModel.getStickersReadOnly().getValue()).isEmpty()) {
            this.onEmpty.invoke();
        }
        return Unit.INSTANCE;
    }
}

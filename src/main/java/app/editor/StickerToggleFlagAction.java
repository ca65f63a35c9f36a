/*
 * Replaces the sticker at the captured index with a copy in which only flipX is inverted. Every
 * other property is read from the current sticker and passed back unchanged.
 */
package app.editor;

import editor.models.StickerLayer;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
        // The sticker is fetched again from the read-only list on each invoke, so repeated calls
        // make flipX alternate: false, true, false.
        List list = (List) stickerViewModel.getStickersReadOnly().getValue();
        // An index outside the list throws IndexOutOfBoundsException before anything is replaced.
        StickerLayer stickerLayer = (StickerLayer) list.get(this.index);
        // copy takes every property by position, with the negated getFlipX() in the flipX slot.
        // Adding or reordering StickerLayer properties requires matching changes here, or values
        // land in the wrong slots.
        stickerViewModel.replaceSticker(this.index, stickerLayer.copy(stickerLayer.getAnimationName(), stickerLayer.getAnimationDuration(), stickerLayer.getAnimationIsFramed(), stickerLayer.getAnimationIn(), stickerLayer.getAnimationLoop(), stickerLayer.getAnimationOut(), stickerLayer.getDuration(), stickerLayer.getEndTime(), stickerLayer.getStickerId(), stickerLayer.getLocalId(), stickerLayer.getImageUrl(), stickerLayer.getPrice(), stickerLayer.isActive(), stickerLayer.isFullscale(), stickerLayer.getLegacyScale(), stickerLayer.isVisible(), stickerLayer.getName(), stickerLayer.getTitle(), stickerLayer.getOpacity(), stickerLayer.getTintColor(), stickerLayer.getBackgroundColor(), stickerLayer.getBackgroundOpacity(), stickerLayer.getStartTime(), stickerLayer.getType(), stickerLayer.getZIndex(), stickerLayer.getPosX(), stickerLayer.getPosY(), stickerLayer.getWidth(), stickerLayer.getHeight(), stickerLayer.getScale(), stickerLayer.getRotation(), !stickerLayer.getFlipX(), stickerLayer.getFlipY(), stickerLayer.getBackgroundRadius(), stickerLayer.getBorderPadding(), stickerLayer.getBorderWidth(), stickerLayer.getBorderAlpha(), stickerLayer.getBorderColor(), stickerLayer.getBorderType(), stickerLayer.isSelected(), stickerLayer.getBringToFront(), stickerLayer.getSendToBack(), stickerLayer.getMakeFirst(), stickerLayer.getMakeLast(), stickerLayer.getCurrentPosition(), stickerLayer.getFromGallery(), stickerLayer.getEditIndex(), stickerLayer.getBitmap()));
        return Unit.INSTANCE;
    }
}

/*
 * Handles a playback toggle: true pauses through the controls view model and seeks to the selected
 * sticker's start, false starts playback. Each path then reports the new playing state to
 * onPlayingChange.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel;

import editor.models.StickerLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybackToggleListener implements Function1 {
    public final StickerViewModel stickerViewModel;
    public final Function1 onPlayingChange;
    public final Function1 onSeek;
    public final UIStateControlsViewModel uiStateControlsViewModel;

    /**
     * Arguments arrive in a different order from the fields: controls view model, playing
     * callback, sticker view model, seek callback.
     */
    public PlaybackToggleListener(UIStateControlsViewModel uiStateControlsViewModel, Function1 onPlayingChange, StickerViewModel stickerViewModel, Function1 onSeek) {
        this.uiStateControlsViewModel = uiStateControlsViewModel;
        this.stickerViewModel = stickerViewModel;
        this.onPlayingChange = onPlayingChange;
        this.onSeek = onSeek;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        UIStateControlsViewModel controlsViewModel = this.uiStateControlsViewModel;
        Function1 playingCallback = this.onPlayingChange;
        // A true argument means pause: isPlaying is set to false before onPlayingChange receives
        // false.
        if (booleanValue) {
            controlsViewModel.isPlaying.setValue(Boolean.FALSE);
            playingCallback.invoke(Boolean.FALSE);
            StickerLayer value = (StickerLayer) this.stickerViewModel.getSelectedSticker().getValue();
            // With no selected sticker or a null start time the seek goes to 0. A start of 1.25
            // gives 1250, and the long cast truncates, so 0.0015 gives 1.
            Float startTime = value != null ? value.getStartTime() : null;
            // Seek to the selected sticker's start, converted to milliseconds
            this.onSeek.invoke(Long.valueOf((long) ((startTime != null ? startTime.floatValue() : 0.0f) * 1000)));
        } else {
            // play() runs before onPlayingChange receives true.
            controlsViewModel.play();
            playingCallback.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}

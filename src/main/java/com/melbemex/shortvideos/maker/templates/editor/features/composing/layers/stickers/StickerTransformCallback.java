/*
 * Slider callback that pushes a non-null value to the sticker view model under the stored key.
 * Once its second argument is true, it also resets the selected-option state to (null, false).
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers;

import androidx.compose.runtime.MutableState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

public final class StickerTransformCallback implements Function2<Object, Object, Unit>
{
    public final UIStateControlsViewModel uiStateControlsViewModel;
    public final StickerViewModel stickerViewModel;
    /**
     * Passed with every value to setStickerSlider.
     */
    public final String key;
    
    public StickerTransformCallback(final UIStateControlsViewModel uiStateControlsViewModel, final StickerViewModel stickerViewModel, final String key) {
        this.uiStateControlsViewModel = uiStateControlsViewModel;
        this.stickerViewModel = stickerViewModel;
        this.key = key;
    }
    
    @Override
    public final Unit invoke(final Object o, final Object o2) {
        final Float value = (Float)o;
        final boolean finished = (Boolean)o2;
        // A null value skips the update but still lets a finished flag reset the selection, so
        // (null, true) only resets.
        if (value != null) {
            this.stickerViewModel.setStickerSlider(value.floatValue(), this.key);
        }
        // slider released: clear the active slider
        if (finished) {
            // The state is written with a Pair of a String and a Boolean, replacing whatever it
            // held.
            final MutableState sliderState = this.uiStateControlsViewModel.getSelectedOption();
            final Pair<String, Boolean> reset = new Pair<String, Boolean>((String)null, Boolean.FALSE);
            sliderState.setValue(reset);
        }
        return Unit.INSTANCE;
    }
}

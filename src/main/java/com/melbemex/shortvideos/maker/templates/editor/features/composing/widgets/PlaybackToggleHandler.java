/*
 * Switches between two modes on a (Boolean, Boolean) call, of which only the first value matters.
 * True marks controls as playing, reports FALSE to onPlayingChanged and seeks to the selected text
 * layer's start; false clears the text selection, resets the controls, marks them not playing and
 * reports TRUE. onPlayingChanged thus receives the opposite of playingState's value after the
 * call.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel;

import editor.models.TextLayer;

import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.w1_2;
import androidx.compose.runtime.y1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlaybackToggleHandler implements Function2 {
    public final UIStateControlsViewModel controls;
    public final Function1 onPlayingChanged;
    public final TextViewModel textViewModel;
    public final Function1 onSeek;

    public PlaybackToggleHandler(UIStateControlsViewModel controls, Function1 onPlayingChanged,
            TextViewModel textViewModel, Function1 onSeek) {
        this.controls = controls;
        this.onPlayingChanged = onPlayingChanged;
        this.textViewModel = textViewModel;
        this.onSeek = onSeek;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The second Boolean is only unboxed, so a null throws NullPointerException while its
        // value is ignored.
        boolean booleanValue = (Boolean) o;
        ((Boolean) o1).booleanValue();
        UIStateControlsViewModel controls = this.controls;
        Function1 onPlayingChanged = this.onPlayingChanged;
        TextViewModel textViewModel = this.textViewModel;
        if (booleanValue) {
            // playingState is written only when it is not already TRUE, so an already playing
            // state gets no extra write.
            if (!(Boolean) ((y1_2) controls.playingState).getValue()) {
                s0_2<Boolean> playingState = controls.playingState;
                Boolean flag = Boolean.TRUE;
                ((y1_2) playingState).setValue(flag);
            }
            onPlayingChanged.invoke(Boolean.FALSE);
            TextLayer selectedLayer = (TextLayer) ((y1_2) textViewModel.selectedLayerState).getValue();
            Float startTime;
            float floatValue;
            // No selected layer, or a layer with a null startTime, seeks to 0; the long cast
            // truncates, so 2.5 becomes 2500 and 0.0019 becomes 1.
            if (selectedLayer != null && (startTime = selectedLayer.startTime) != null) {
                floatValue = startTime;
            } else {
                floatValue = 0.0F;
            }
            // The start time is scaled by 1000 before it is passed on
            Long position = (long) (floatValue * 1000);
            onSeek.invoke(position);
        } else {
            ((y1_2) textViewModel.selectedLayerState).setValue(null);
            ((w1_2) textViewModel.selectedIndexState).a(-1);
            // Selection is cleared through the layer state, the index state with -1 and
            // clearSelection before resetControls runs.
            textViewModel.clearSelection();
            controls.resetControls();
            s0_2<Boolean> playingState = controls.playingState;
            Boolean flag = Boolean.FALSE;
            ((y1_2) playingState).setValue(flag);
            onPlayingChanged.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}

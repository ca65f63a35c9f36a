/*
 * Runs when a frame type entry is chosen. It records the entry's label, resets the counter to the
 * model's default duration, works out whether the current phase is FRAMES, and then reports the
 * three results. Each value is written to its state before being read back, so the callback sees
 * the same values the UI states now hold.
 */
package app.content;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.AnimationPhase;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerAnimationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class FrameTypeSelectAction implements Function0 {
    public final MutableIntState counter;
    public final MutableState labelState;
    public final String label;
    public final StickerAnimationModel stickerType;
    public final Function4 onSelect;
    public final MutableState typeState;
    public final MutableState framesState;

    public FrameTypeSelectAction(String label, MutableIntState counter, StickerAnimationModel stickerType, Function4 onSelect, MutableState labelState, MutableState typeState, MutableState framesState) {
        this.label = label;
        this.counter = counter;
        this.stickerType = stickerType;
        this.onSelect = onSelect;
        this.labelState = labelState;
        this.typeState = typeState;
        this.framesState = framesState;
    }

    public final Object invoke() {
        this.labelState.setValue(this.label);
        int duration = this.stickerType.getDefaultDuration();
        MutableIntState intState = this.counter;
        intState.setIntValue(duration);
        // The flag is true only when typeState holds exactly AnimationPhase.FRAMES; a null or any
        // other phase gives false.
        boolean isFrames = (AnimationPhase) this.typeState.getValue() == AnimationPhase.FRAMES;
        MutableState mutableState = this.framesState;
        mutableState.setValue(Boolean.valueOf(isFrames));
        Function4 function4 = this.onSelect;
        String value = (String) this.labelState.getValue();
        Integer intValue = intState.getIntValue();
        Boolean frames = (Boolean) mutableState.getValue();
        frames.getClass();
        // The callback gets the label, duration, frames flag and a final false. For a FRAMES phase
        // whose model default is 500, that is (label, 500, true, false).
        function4.invoke(value, intValue, frames, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

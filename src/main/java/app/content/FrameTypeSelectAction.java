package app.content;

import androidx.compose.runtime.q0_2;
import androidx.compose.runtime.s0_2;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.AnimationPhase;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerAnimationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class FrameTypeSelectAction implements Function0 {
    public final q0_2 counter;
    public final s0_2 labelState;
    public final String label;
    public final StickerAnimationModel stickerType;
    public final Function4 onSelect;
    public final s0_2 typeState;
    public final s0_2 framesState;

    public FrameTypeSelectAction(String label, q0_2 counter, StickerAnimationModel stickerType, Function4 onSelect, s0_2 labelState, s0_2 typeState, s0_2 framesState) {
        this.label = label;
        this.counter = counter;
        this.stickerType = stickerType;
        this.onSelect = onSelect;
        this.labelState = labelState;
        this.typeState = typeState;
        this.framesState = framesState;
    }

    public final Object invoke() {
        // Written first because onSelect reads the label back from labelState below.
        this.labelState.setValue(this.label);
        int duration = this.stickerType.defaultDuration;
        q0_2 intState = this.counter;
        // Resets the counter to the sticker type's default duration before notifying.
        intState.a(duration);
        // Identity comparison; a null type yields false, as does any phase except FRAMES.
        boolean isFrames = (AnimationPhase) this.typeState.getValue() == AnimationPhase.FRAMES;
        s0_2 mutableState = this.framesState;
        mutableState.setValue(Boolean.valueOf(isFrames));
        Function4 function4 = this.onSelect;
        String value = (String) this.labelState.getValue();
        Integer intValue = intState.getIntValue();
        Boolean frames = (Boolean) mutableState.getValue();
        // Throws NullPointerException if framesState holds null; onSelect always gets FALSE last.
        frames.getClass();
        function4.invoke(value, intValue, frames, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

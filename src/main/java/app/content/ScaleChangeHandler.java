package app.content;

import androidx.compose.runtime.q0_2;
import androidx.compose.runtime.s0_2;

import editor.models.AnimationConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.f_2;

public final class ScaleChangeHandler implements Function1 {
    public final s0_2 valueState;
    public final s0_2 enabledState;
    public final q0_2 counter;

    public ScaleChangeHandler(s0_2 valueState, s0_2 enabledState, q0_2 counter) {
        this.valueState = valueState;
        this.enabledState = enabledState;
        this.counter = counter;
    }

    public final Object invoke(Object p0) {
        float floatValue = ((Float) p0).floatValue();
        s0_2 mutableState = this.valueState;
        AnimationConfig animationConfig = (AnimationConfig) mutableState.getValue();
        // A null config stays null; otherwise roundToTenth output goes to f_2.d with bounds 0.1
        // and 5.0.
        mutableState.setValue(animationConfig != null ? AnimationConfig.withDuration(animationConfig, Float.valueOf(f_2.d(StickerAnimationEditor.roundToTenth(floatValue), 0.1f, 5.0f))) : null);
        Boolean bool = Boolean.TRUE;
        this.enabledState.setValue(bool);
        // Incremented on every call, even when the stored config is null.
        this.counter.a(this.counter.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}

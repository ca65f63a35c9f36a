package app.colorpicker;

import androidx.compose.runtime.L1_2;
import androidx.compose.runtime.q0_2;
import androidx.compose.runtime.s0_2;

import app.config.ConfigMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Turns slider progress into an integer kept in $config under the current stroke key.
 */
public final class FloatSliderLambda implements Function1 {
    public final ConfigMap $config;
    public final Function3 $onChange;
    public final q0_2 $progressInt$delegate;
    public final s0_2 $stroke$delegate;

    public FloatSliderLambda(ConfigMap config, q0_2 progressInt, Function3 onChange, s0_2 stroke) {
        this.$config = config;
        this.$progressInt$delegate = progressInt;
        this.$onChange = onChange;
        this.$stroke$delegate = stroke;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object progress) {
        float floatValue = (Float) progress;
        L1_2 stroke = this.$stroke$delegate;
        // Nothing is stored while no stroke key is set.
        if (((String) stroke.getValue()).length() > 0) {
            // The cast truncates toward zero, so 0.4567 becomes 456 and -0.0009 becomes 0.
            int progressInt = (int) (floatValue * 1000);
            this.$config.put((String) stroke.getValue(), Integer.valueOf(progressInt));
            q0_2 progressState = this.$progressInt$delegate;
            progressState.a(progressInt);
            // Sends the value read back from $progressInt$delegate, after both the config write
            // and the progress update.
            this.$onChange.invoke((String) stroke.getValue(), Integer.valueOf(progressState.getIntValue()), Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}

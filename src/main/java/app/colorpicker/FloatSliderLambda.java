/*
 * Slider change handler for a keyed stroke setting. It scales the float progress to an integer,
 * stores it in the shared config map under the current stroke key, mirrors it in the progress
 * state, and reports the key, the value and a false flag to onChange.
 */
package app.colorpicker;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FloatSliderLambda implements Function1 {
    public final SnapshotStateMap $config;
    public final Function3 $onChange;
    public final MutableIntState $progressInt$delegate;
    public final MutableState $stroke$delegate;

    public FloatSliderLambda(SnapshotStateMap config, MutableIntState progressInt, Function3 onChange, MutableState stroke) {
        this.$config = config;
        this.$progressInt$delegate = progressInt;
        this.$onChange = onChange;
        this.$stroke$delegate = stroke;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object progress) {
        // The argument must be a non-null Float; anything else fails in the cast or the unboxing.
        float floatValue = (Float) progress;
        State stroke = this.$stroke$delegate;
        // Nothing is stored while no stroke key is set.
        if (((String) stroke.getValue()).length() > 0) {
            // Multiplies by 1000 and truncates toward zero, e.g. 0.4567 becomes 456 and 0.0009
            // becomes 0.
            int progressInt = (int) (floatValue * 1000);
            // An existing entry for the same key is overwritten, so the map holds one value per
            // stroke key.
            this.$config.put((String) stroke.getValue(), Integer.valueOf(progressInt));
            MutableIntState progressState = this.$progressInt$delegate;
            progressState.setIntValue(progressInt);
            // Passes the value read back from the progress state, which equals progressInt just
            // set.
            this.$onChange.invoke((String) stroke.getValue(), Integer.valueOf(progressState.getIntValue()), Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}

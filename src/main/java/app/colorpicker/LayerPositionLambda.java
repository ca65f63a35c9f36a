/*
 * Position callback for a text layer. It logs the width and height rounded to two decimals, stores
 * them as a float pair in the position state, and copies the same pair into the stroke position
 * state when the flag is true.
 */
package app.colorpicker;

import androidx.compose.runtime.MutableState;

import app.util.DebugLog;
import app.util.UiUtils;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class LayerPositionLambda implements Function3 {
    public final MutableState $pos$delegate;
    public final MutableState $strokePos$delegate;

    public LayerPositionLambda(MutableState pos, MutableState strokePos) {
        this.$pos$delegate = pos;
        this.$strokePos$delegate = strokePos;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object actValue, Object wValue, Object hValue) {
        // The arguments must be a Boolean and two Doubles; other types fail in the casts.
        boolean act = (Boolean) actValue;
        double w = (Double) wValue;
        double h = (Double) hValue;
        // The rounding applies only to the log line: for w = 12.3456 the log shows 12.35, but
        // 12.3456f is stored.
        DebugLog.write("TextLayer_LOG",
                       "first = " + UiUtils.roundToTwoDecimalsAsFloat(w) + ", second = " + UiUtils.roundToTwoDecimalsAsFloat(h));

        // Narrowing to float drops precision beyond float range, and the pair holds boxed Floats,
        // not Doubles.
        Pair pair = TuplesKt.to(Float.valueOf((float)w), Float.valueOf((float)h));
        this.$pos$delegate.setValue(pair);

        // The stroke follows the text position only when requested.
        if (act) {
            // A separate Pair with the same two values is built, so the two states never hold the
            // same Pair instance.
            this.$strokePos$delegate.setValue(TuplesKt.to(Float.valueOf((float)w), Float.valueOf((float)h)));
        }
        return Unit.INSTANCE;
    }
}

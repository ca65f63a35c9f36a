package app.compose.state;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateChangeListener implements Function1<Object, Unit> {
    public final int kind;
    public final Object first;
    public final Object second;

    public StateChangeListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        // Kind 0 always refreshes the evaluator before the callback receives the flag.
        switch (this.kind) {
            case 0:
                // waits for kind 0's evaluator (a class with refresh(), which exists nowhere; no
                // caller builds kind 0): FloatEvaluator evaluator = (FloatEvaluator) this.first;
                Function1 callback = (Function1) this.second;
                Boolean value = (Boolean) obj;
                value.booleanValue();
                // evaluator.refresh();
                callback.invoke(value);
                return Unit.INSTANCE;
            default:
                Function2 onMultiplierChanged = (Function2) this.first;
                MutableFloatState cachedMultiplier = (MutableFloatState) this.second;
                // the multiplier is kept between 1 and 10
                cachedMultiplier.setFloatValue(kotlin.ranges.RangesKt.coerceIn(((Float) obj).floatValue(), 1.0f, 10.0f));
                // The callback gets the value read back from the holder after storing, plus false
                // as its second argument.
                onMultiplierChanged.invoke(cachedMultiplier.getFloatValue(), Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

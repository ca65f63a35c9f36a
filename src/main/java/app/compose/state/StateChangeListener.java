package app.compose.state;

import androidx.compose.runtime.p0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateChangeListener implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public StateChangeListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 always refreshes the evaluator before the callback receives the flag.
        switch (this.kind) {
            case 0:
                FloatEvaluator evaluator = (FloatEvaluator) this.first;
                Function1 callback = (Function1) this.second;
                Boolean value = (Boolean) obj;
                value.booleanValue();
                evaluator.refresh();
                callback.invoke(value);
                return Unit.INSTANCE;
            default:
                Function2 onMultiplierChanged = (Function2) this.first;
                p0_2 cachedMultiplier = (p0_2) this.second;
                // the multiplier is kept between 1 and 10
                cachedMultiplier.k(kotlin.ranges.f_2.d((Float) obj, 1.0f, 10.0f));
                // The callback gets the value read back from the holder after storing, plus false
                // as its second argument.
                onMultiplierChanged.invoke(cachedMultiplier.e(), Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

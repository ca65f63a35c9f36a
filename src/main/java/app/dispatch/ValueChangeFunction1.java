package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// import yads.ph1; (SDK internal, not in the build)
// import yads.vh1; (SDK internal, not in the build)

public final class ValueChangeFunction1 implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ValueChangeFunction1(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument is unboxed as a Long, so null throws.
                // return ph1.a((vh1) this.first, (ph1) this.second, ((Long) obj).longValue());
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                androidx.compose.runtime.MutableIntState intState = (androidx.compose.runtime.MutableIntState) this.first;
                androidx.compose.runtime.MutableIntState intState2 = (androidx.compose.runtime.MutableIntState) this.second;
                int intValue = ((Integer) obj).intValue();
                // Compares against first but writes to second. When first already holds the value,
                // second is left unchanged.
                if (intState.getIntValue() != intValue) {
                    intState2.setIntValue(intValue);
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Adapts a held callback into a one-argument Kotlin function. For any kind other than 0, it
 * forwards the incoming Float to the held Function1, drops the callback's result and returns Unit.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// import yads.jd5; (SDK internal, not in the build)

public final class ArrayTransform implements Function1 {

    public final int kind;
    public final Object callback;

    public ArrayTransform(Object obj, int i) {
        this.kind = i;
        this.callback = obj;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (this.kind) {
            case 0:
                // return jd5.b((androidx.transition.I_2) this.callback, (int[]) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default: {

                Function1 function1 = (Function1) this.callback;
                // A non-Float argument fails this cast with ClassCastException, and a null one
                // throws NullPointerException on the unboxing call below.
                Float value = (Float) obj;
                value.floatValue();
                function1.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}

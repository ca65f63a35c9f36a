/*
 * Adapts the held w0.d_2 into a two-argument function: align_KFBX0sM gets 0L, the first argument's
 * a field and the layout direction, and its long result comes back wrapped in t1.l_2.
 */
package androidx.compose.foundation.layout;

import kotlin.jvm.functions.Function2;

public final class A1_2 implements Function2 {
    public final w0.d_2 b;

    public A1_2(w0.d_2 b) {
        this.b = b;
    }

    @Override
    public final Object invoke(Object sizeObject, Object directionObject) {
        t1.o_2 dimensions = (t1.o_2) sizeObject;
        t1.p_2 layoutDirection = (t1.p_2) directionObject;
        return new t1.l_2(this.b.align_KFBX0sM(0L, dimensions.a, layoutDirection));
    }
}

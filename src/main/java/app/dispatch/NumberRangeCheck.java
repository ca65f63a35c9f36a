/*
 * Tests a Double for z95, using fi1.a for kind 0 and w41.a otherwise. It also offers an integer
 * scale-and-offset helper.
 */
package app.dispatch;

import yads.fi1;
import yads.w41;
import yads.z95;

public final class NumberRangeCheck implements z95 {
    public final int kind;

    public NumberRangeCheck(int i) {
        this.kind = i;
    }

    public static int scaleAndOffset(int i, int i2, int i3, int i4) {
        // Multiplies before dividing, with truncation: scaleAndOffset(5, 3, 2, 1) is 15/2 + 1 = 8.
        // An i3 of 0 throws ArithmeticException.
        return ((i2 * i) / i3) + i4;
    }

    @Override
    public boolean a(Object obj) {
        int i = this.kind;
        return i != 0 ? w41.a(((Double) obj).doubleValue()) : fi1.a(((Double) obj).doubleValue());
    }
}

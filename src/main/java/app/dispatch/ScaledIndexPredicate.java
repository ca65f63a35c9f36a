/*
 * Tests a double through k21 and also holds two unrelated static helpers.
 */
package app.dispatch;

import com.bytedance.sdk.openadsdk.qz.nf.qam;

import yads.k21;
import yads.z95;

/** Tests a double through {@link k21}; also holds two shared helpers. */
public final class ScaledIndexPredicate implements z95 {
    public static int offsetQuotient(int value, int offset, int divisor, int addend) {
        // Integer division truncates toward zero: offsetQuotient(17, 2, 4, 1) gives 15 / 4 + 1 = 3
        // + 1 = 4. A zero divisor throws ArithmeticException.
        return (value - offset) / divisor + addend;
    }

    public static qam newQam(String s) {
        qam result = new qam();
        result.nf(s);
        return result;
    }

    @Override
    public boolean a(Object first) {
        // A non-Double argument fails the cast with ClassCastException, and null fails unboxing
        // with NullPointerException.
        return k21.a(((java.lang.Double) first).doubleValue());
    }
}

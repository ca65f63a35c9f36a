/*
 * Combines ints as ((base + addend) × multiplier + offset) × factor, with silent overflow wrap.
 * For example, 1, 2, 3, 4, 5 gives 65. It also tests boxed longs through a static check.
 */
package app.dispatch;

import yads.uh1;
import yads.z95;

public final class HashCombiner implements z95 {
    public static int combine(int base, int addend, int multiplier, int offset, int factor) {
        return (((base + addend) * multiplier) + offset) * factor;
    }

    @Override
    public boolean a(Object value) {
        return uh1.b(((Long) value).longValue());
    }
}

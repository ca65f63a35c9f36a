/*
 * Orders two xs4 values by delegating to ys4.b; arguments of any other type throw
 * ClassCastException.
 */
package app.dispatch;

import java.util.Comparator;

import yads.xs4;
import yads.ys4;

public final class SecondaryComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ys4.b((xs4) first, (xs4) second);
    }
}

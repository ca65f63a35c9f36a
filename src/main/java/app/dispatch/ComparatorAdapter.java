/*
 * Comparator that casts both arguments to xr and leaves the ordering to yr.a; any other type
 * throws ClassCastException.
 */
package app.dispatch;

import java.util.Comparator;

import yads.xr;
import yads.yr;

public final class ComparatorAdapter implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return yr.a((xr) obj, (xr) obj2);
    }
}

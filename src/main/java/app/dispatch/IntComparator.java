/*
 * Orders two Integers by delegating to dl0.a. Either argument being another type throws
 * ClassCastException.
 */
package app.dispatch;

import java.util.Comparator;

import yads.dl0;

public final class IntComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return dl0.a((Integer) obj, (Integer) obj2);
    }
}

/*
 * Orders two ex values by delegating to ex.a; both arguments are cast, so non-ex values throw.
 */
package app.dispatch;

import java.util.Comparator;

import yads.ex;

public final class ExComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ex.a((ex) first, (ex) second);
    }
}

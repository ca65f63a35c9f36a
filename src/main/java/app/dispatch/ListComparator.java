/*
 * Comparator for List arguments that delegates the ordering of each pair to cl0.a.
 */
package app.dispatch;

import java.util.Comparator;
import java.util.List;

import yads.cl0;

public final class ListComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return cl0.a((List) left, (List) right);
    }
}

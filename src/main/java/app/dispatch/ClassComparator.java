/*
 * Comparator that casts both arguments to cl0 and delegates each ordering to cl0.b.
 */
package app.dispatch;

import java.util.Comparator;

import yads.cl0;

public final class ClassComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return cl0.b((cl0) left, (cl0) right);
    }
}

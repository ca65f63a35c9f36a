/*
 * Orders cl0 values by casting both operands and delegating to cl0.a; other element types throw
 * ClassCastException.
 */
package app.dispatch;

import java.util.Comparator;

import yads.cl0;

public final class ComparatorAdapter4 implements Comparator {
    @Override
    public final int compare(
            Object edge1, Object edge2) {
        return cl0.a((cl0) edge1, (cl0) edge2);
    }
}

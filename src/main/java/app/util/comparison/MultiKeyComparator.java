/*
 * Compares two objects by a list of key selectors taken in order and returns the first non-zero
 * result. Keys are compared with compareValues, where null sorts before non-null. With no
 * selectors, every pair compares equal.
 */
package app.util.comparison;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class MultiKeyComparator implements Comparator {
    public final Function1[] selectors;

    public MultiKeyComparator(Function1[] selectors) {
        this.selectors = selectors;
    }

    @Override
    public final int compare(Object a, Object b) {
        for (Function1 selector : selectors) {
            Comparable va = (Comparable) selector.invoke(a);
            Comparable vb = (Comparable) selector.invoke(b);
            int result = kotlin.comparisons.ComparisonsKt.compareValues(va, vb);
            if (result != 0) return result;
        }
        return 0;
    }
}

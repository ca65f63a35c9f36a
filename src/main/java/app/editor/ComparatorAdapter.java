/*
 * Lets a two-argument function act as a Comparator; its result must be a Number, and the sign of
 * its int value decides the order.
 */
package app.editor;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
    public final kotlin.jvm.functions.Function2 comparison;

    public ComparatorAdapter(kotlin.jvm.functions.Function2 comparison) {
        this.comparison = comparison;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ((Number) this.comparison.invoke(first, second)).intValue();
    }
}

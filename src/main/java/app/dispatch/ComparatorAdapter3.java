/*
 * Orders io5 values by handing each pair to qo5.a; any other argument type throws
 * ClassCastException.
 */
package app.dispatch;

import java.util.Comparator;

import yads.io5;
import yads.qo5;

public final class ComparatorAdapter3 implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return qo5.a((io5) obj, (io5) obj2);
    }
}

/*
 * Compares two list arguments by delegating to a static helper. Arguments that are not lists fail
 * the cast.
 */
package app.dispatch;

import java.util.Comparator;
import java.util.List;

import yads.zk0;

public final class ListComparator2 implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return zk0.a((List) first, (List) second);
    }
}

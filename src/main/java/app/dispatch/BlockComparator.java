/*
 * Comparator that casts both arguments to b52 and returns wr.a's ordering. Arguments of other
 * types throw ClassCastException.
 */
package app.dispatch;

import java.util.Comparator;

import yads.b52;
import yads.wr;

public final class BlockComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return wr.a((b52) obj, (b52) obj2);
    }
}

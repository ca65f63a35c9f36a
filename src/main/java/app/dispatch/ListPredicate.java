/*
 * Implements the list check by forwarding the whole list to a static helper.
 */
package app.dispatch;

import java.util.List;

import yads.c03;
import yads.xj1;

public final class ListPredicate implements c03 {
    @Override // yads.c03
    public final boolean a(List list) {
        return xj1.b(list);
    }
}

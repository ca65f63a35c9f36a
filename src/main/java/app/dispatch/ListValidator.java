/*
 * List predicate whose answer comes entirely from ga1.b.
 */
package app.dispatch;

import java.util.List;

import yads.c03;
import yads.ga1;

public final class ListValidator implements c03 {
    @Override
    public final boolean a(List list) {
        return ga1.b(list);
    }
}

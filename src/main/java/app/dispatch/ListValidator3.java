/*
 * A list predicate that hands the whole test to rz0.a.
 */
package app.dispatch;

import java.util.List;

import yads.c03;
import yads.rz0;

public final class ListValidator3 implements c03 {
    @Override
    public final boolean a(List list) {
        return rz0.a(list);
    }
}

/*
 * Delegates list validation to the static rh1.a and returns its boolean unchanged.
 */
package app.dispatch;

import java.util.List;

import yads.c03;
import yads.rh1;

public final class ListValidator6 implements c03 {
    @Override
    public boolean a(List list) {
        return rh1.a(list);
    }
}

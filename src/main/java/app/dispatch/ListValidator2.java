/*
 * Stateless c03 whose check a hands the list to jy0.a.
 */
package app.dispatch;

import java.util.List;

import yads.c03;
import yads.jy0;

public final class ListValidator2 implements c03 {

    @Override
    public final boolean a(List list) {
        return jy0.a(list);
    }

}

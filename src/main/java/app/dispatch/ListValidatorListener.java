/*
 * Tests lists through hj1.a and ignores every event passed to its listener method.
 */
package app.dispatch;

import java.util.List;

import yads.c03;
import yads.hj1;

public final class ListValidatorListener implements c03, u8.a_2.a_3 {
    @Override
    public final boolean a(List list) {
        return hj1.a(list);
    }

    @Override
    public final void a(u8.b_2 event) {
    }
}

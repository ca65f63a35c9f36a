/*
 * Has no state: apply wraps its argument in a new nh0 on each call, and the list check forwards to
 * a static helper.
 */
package app.dispatch;

import java.util.List;

import yads.c03;
import yads.dl1;
import yads.i72;
import yads.nh0;
import yads.tz;

public final class PredicateMapper implements c03, i72 {
    @Override // yads.i72
    public Object apply(Object param) {
        return new nh0((tz) param);
    }

    @Override // yads.c03
    public final boolean a(List list) {
        return dl1.a(list);
    }
}

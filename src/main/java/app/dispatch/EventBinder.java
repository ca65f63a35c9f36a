/*
 * Adapts a d03.invoke call into rw1.a, forwarding the type code, both stored e24 values and the
 * input cast to d24. A non-d24 input throws ClassCastException.
 */
package app.dispatch;

import yads.d03;
import yads.d24;
import yads.e24;
import yads.rw1;

public final class EventBinder implements d03 {
    public final int type;
    public final e24 first;
    public final e24 second;

    public EventBinder(e24 first, e24 second, int i) {
        this.type = i;
        this.first = first;
        this.second = second;
    }

    @Override // yads.d03
    public final void invoke(Object input) {
        rw1.a(this.type, this.first, this.second, (d24) input);
    }
}

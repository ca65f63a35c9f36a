/*
 * Consumer callback that casts each object it receives to d24 and passes it to rw1.a.
 */
package app.dispatch;

import yads.d03;
import yads.d24;
import yads.rw1;

public final class ActionConsumer implements d03 {
    @Override
    public final void invoke(Object obj) {
        rw1.a((d24) obj);
    }
}

/*
 * Adapts the e03 callback: each call forwards the stored f24 target, the object cast to ie_2, and
 * the s42 extra to the nh0 handler.
 */
package app.dispatch;

import yads.e03;
import yads.f24;
import yads.ie_2;
import yads.nh0;
import yads.rw1;
import yads.s42;

public final class ConsumerBridge implements e03 {
    public final nh0 handler;
    public final f24 target;

    /**
     * The target is accepted as rw1 but stored as f24, so rw1 has to be assignable to f24.
     */
    public ConsumerBridge(nh0 handler, rw1 target) {
        this.handler = handler;
        this.target = target;
    }

    @Override
    public final void a(Object obj, s42 extra) {
        f24 state = target;
        handler.a(state, (ie_2) obj, extra);
    }
}

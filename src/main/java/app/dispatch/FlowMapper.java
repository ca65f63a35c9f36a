/*
 * Function1 that captures a flow receiver, a transform and an onEach object. It forwards each
 * incoming value, together with those three, to the static sj1.a and returns that result.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.oj1;
import yads.qy1;
import yads.sj1;
import yads.yy4;

public final class FlowMapper implements Function1 {
    public final oj1 receiver;
    public final qy1 transform;
    public final yy4 onEach;

    /**
     * Constructor order is onEach, flow, transform. sj1.a takes receiver, transform, onEach, then
     * the value.
     */
    public FlowMapper(yy4 onEach, oj1 flow, qy1 transformErrorOuter) {
        this.receiver = flow;
        this.transform = transformErrorOuter;
        this.onEach = onEach;
    }

    @Override
    public final Object invoke(Object value) {
        qy1 decorate$this_transformIndexed = this.transform;
        yy4 onEach$this_unsafeTransform = this.onEach;
        return sj1.a(this.receiver, decorate$this_transformIndexed, onEach$this_unsafeTransform, value);
    }
}

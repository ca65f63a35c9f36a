/*
 * Holds one value and, on each get, passes it as a rendering task name to
 * AdaptiveRenderingParamsKt.b. Nothing is cached, so every get repeats the call.
 */
package app.dispatch;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;

import yads.vh3;

public final class RenderingLazyValue implements vh3, LazyValue {
    public final Object value;

    public RenderingLazyValue(Object obj) {
        this.value = obj;
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        return AdaptiveRenderingParamsKt.b((Rendering.Phase.Event.Task.TaskName) this.value);
    }
}

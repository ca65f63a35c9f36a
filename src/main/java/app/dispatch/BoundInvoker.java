/*
 * Function1 that holds four arguments fixed at construction. On each invoke it passes them to the
 * static t61.a, with the invoke argument last, and returns the result. The fields are final, so
 * every call reuses the same list, transform, provider, config and store references.
 */
package app.dispatch;

import java.util.List;

import kotlin.jvm.functions.Function1;

import yads.dt;
import yads.qy1;
import yads.t61;

public final class BoundInvoker implements Function1 {
    public final List items;
    public final Function1 transform;
    public final qy1 provider;
    public final t61 config;
    public final dt store;

    public BoundInvoker(List list, Function1 function1, qy1 provider, t61 config, dt store) {
        this.items = list;
        this.transform = function1;
        this.provider = provider;
        this.config = config;
        this.store = store;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List items = this.items;
        Function1 transform = this.transform;
        qy1 provider = this.provider;
        t61 config = this.config;
        dt store = this.store;
        return t61.a(items, transform, provider, config, store, obj);
    }
}

/*
 * Binds a source, two my1 values and options, then maps each applied value through the static
 * u41.a.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.my1;
import yads.qy1;
import yads.u41;
import yads.x41;

// 컨피그 맵동작 수행
public final class ConfigMapFunction implements Function1 {
    public final x41 source;
    public final my1 first;
    public final qy1 options;
    public final my1 second;

    /**
     * The constructor takes second before options, but u41.a receives options before second, so
     * keep the two orders straight at call sites.
     */
    public ConfigMapFunction(
            x41 source, my1 first,
            my1 second, qy1 options) {
        this.source = source;
        this.first = first;
        this.options = options;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        return u41.a(source, first, options, second, value);
    }
}

/*
 * A no-argument supplier. Selector 0 returns whatever cc0.a() yields, and any other selector
 * builds a fresh BufferHolder with 48 on every call.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import buffers.BufferHolder;

import yads.cc0;

public final class DefaultFactory implements Function0 {
    public final int selector;

    public DefaultFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return cc0.a();
            default:
                return new BufferHolder(48);
        }
    }
}

/*
 * Wraps one source for two interfaces: get processes it as an ad response through a static
 * callback helper, and invoke hands it with the argument to another static helper.
 */
package app.dispatch;

import io.bidmachine.AdResponse;
import io.bidmachine.AdResponseAdProcessCallback;
import io.bidmachine.utils.lazy.LazyValue;

import yads.d03;
import yads.d24;
import yads.ow1;
import yads.xe3;

public final class LazyAdProcessor implements d03, LazyValue {
    public final Object source;

    public LazyAdProcessor(Object source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return AdResponseAdProcessCallback.a((AdResponse) source);
    }

    @Override
    public final void invoke(Object it) {
        ow1.a((xe3) source, (d24) it);
    }
}

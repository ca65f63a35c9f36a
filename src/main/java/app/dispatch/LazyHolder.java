/*
 * One holder serves two interfaces. get casts it to AdResponse and returns
 * AdResponseAdProcessCallback.j on it. invoke casts it to ia0 and passes it with a d24 to ow1.a.
 */
package app.dispatch;

import io.bidmachine.AdResponse;
import io.bidmachine.AdResponseAdProcessCallback;
import io.bidmachine.utils.lazy.LazyValue;

import yads.d03;
import yads.d24;
import yads.ia0;
import yads.ow1;

public final class LazyHolder implements d03, LazyValue {
    public final Object holder;

    public LazyHolder(Object holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        return AdResponseAdProcessCallback.j((AdResponse) holder);
    }

    @Override
    public void invoke(Object t) {
        ow1.a((ia0) holder, (d24) t);
    }
}

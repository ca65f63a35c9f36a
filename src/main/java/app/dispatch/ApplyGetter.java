/*
 * Wraps one object for two callback interfaces; apply and get each cast it to a different type, so
 * only the method matching the wrapped type can succeed.
 */
package app.dispatch;

import android.widget.TextView;

import yads.hu4;

public final class ApplyGetter implements ue.a_2, v.a_2 {
    public final Object source;

    public ApplyGetter(Object source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object input) {
        return com.applovin.impl.c3_2.t((com.applovin.impl.c3_2) source, (com.applovin.impl.m5_2) input);
    }

    @Override
    public final Object get() {
        return hu4.a((TextView) source);
    }
}

package app.dispatch;

import com.google.android.gms.tasks.OnSuccessListener;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.UpdateCheckActivity;

import app.startup.UpdateAvailabilityHandler;
import io.bidmachine.AdResponseAdProcessCallback;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.Collection;
import java.util.List;

import yads.d03;
import yads.d24;
import yads.ow1;

/**
 * One wrapper for four callback interfaces. source must have the type that the called method casts
 * it to, or a ClassCastException follows.
 */
public final class ResultCallback implements d03, OnSuccessListener, com.google.common.collect.q0_2.b_2, LazyValue {
    public final Object source;

    public ResultCallback(Object source) {
        this.source = source;
    }

    @Override
    public final Object a(Object key, Object value) {
        com.google.common.collect.w0_2 multimap = (com.google.common.collect.w0_2) source;
        Collection collection = (Collection) value;
        com.google.common.collect.w0_2 mlm = (com.google.common.collect.v0_2) multimap;
        List list = (List) collection;
        com.google.common.collect.p0_2 factory = mlm.g;
        return com.google.common.collect.g0_2.d(list, new com.google.common.collect.j0_2(factory, key));
    }

    @Override
    public final Object get() {
        return AdResponseAdProcessCallback.b((BMError) source);
    }

    @Override
    public final void invoke(Object it) {
        ow1.a((List) source, (d24) it);
    }

    @Override
    public final void onSuccess(Object result) {
        UpdateAvailabilityHandler updateContext = (UpdateAvailabilityHandler) source;
        int flags = UpdateCheckActivity.DEFAULT_FLAGS;
        // Passes the success result unchanged to the update handler.
        updateContext.invoke(result);
    }
}

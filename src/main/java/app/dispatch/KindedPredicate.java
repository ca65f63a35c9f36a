/*
 * A Long predicate chosen by kind. Kind 0 passes the boxed Long to a01.c, and other kinds pass the
 * unboxed value to d71.b.
 */
package app.dispatch;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbew;

import yads.a01;
import yads.d71;
import yads.z95;

public final class KindedPredicate implements z95 {
    public final int kind;

    public KindedPredicate(int kind) {
        this.kind = kind;
    }

    /**
     * Reads a strong binder from source and wraps it as an IObjectWrapper, then applies zzbew.f to
     * the second parcel before returning the wrapper.
     */
    public static IObjectWrapper readObjectWrapper(Parcel source, Parcel other) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(source.readStrongBinder());
        zzbew.f(other);
        return wrapper;
    }

    @Override
    public boolean a(Object arg) {
        // In kind 0 a null argument reaches a01.c as null, but in other kinds it throws
        // NullPointerException on unboxing.
        Long value = (Long) arg;
        switch (this.kind) {
            case 0:
                return a01.c(value);
            default:
                return d71.b(value.longValue());
        }
    }
}

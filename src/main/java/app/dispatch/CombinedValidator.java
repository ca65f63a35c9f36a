/*
 * Tests boxed Double values by unboxing them into f51.a. As a cache factory, it returns a new
 * LruCache on each create call.
 */
package app.dispatch;

import cache.CacheFactory;
import cache.LruCache;

import com.google.android.gms.internal.measurement.zzada;

import yads.f51;
import yads.z95;

public final class CombinedValidator implements z95, CacheFactory {
    public static int sumWith(int a, int b, int c, int d) {
        return zzada.b(a) + b + c + d;
    }

    @Override
    public boolean a(Object value) {
        // A null value throws NullPointerException and a non-Double throws ClassCastException
        // before f51 is reached.
        return f51.a(((Double) value).doubleValue());
    }

    @Override
    public Object create() {
        return new LruCache<>();
    }
}

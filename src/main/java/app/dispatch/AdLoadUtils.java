/*
 * Holds a timestamping helper plus a Long predicate and an hz1 array supplier, and each one
 * delegates to a single outside call.
 */
package app.dispatch;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzeae;

import yads.hz1;
import yads.mz1;
import yads.rz0;
import yads.y33;
import yads.z95;

public final class AdLoadUtils
        implements z95, mz1 {
    public static void logTimestamped(final String s, final zzeae tracker) {
        // The tracker receives the current wall-clock millis from the zzt clock together with the
        // message.
        tracker.c(zzt.zzk().currentTimeMillis(), s);
    }

    @Override
    public boolean a(final Object o) {
        // Unboxes the argument, so a null throws NullPointerException.
        return rz0.c(((Long) o).longValue());
    }

    @Override
    public hz1[] b() {
        return y33.a();
    }
}

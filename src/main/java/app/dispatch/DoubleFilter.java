/*
 * Filters Double values through gd1.a for z95. It also offers a static helper that logs the second
 * string followed by the first through zzeh.c.
 */
package app.dispatch;

import com.google.android.gms.internal.ads.zzeh;

import yads.gd1;
import yads.z95;

public final class DoubleFilter implements z95 {
    public static void logMessage(String str, String str2) {
        zzeh.c(str2.concat(String.valueOf(str)));
    }

    @Override
    public boolean a(Object obj) {
        return gd1.a((Double) obj);
    }
}

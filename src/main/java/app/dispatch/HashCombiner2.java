/*
 * Implements z95 by testing a Long's value with tf1.c, and offers a static helper that adds two
 * ints to zzep.b of a third.
 */
package app.dispatch;

import com.google.android.gms.internal.play_billing.zzep;

import yads.tf1;
import yads.z95;

public final class HashCombiner2 implements z95 {
    public static int combine(int i, int i2, int i3) {
        return zzep.b(i) + i2 + i3;
    }

    @Override // yads.z95
    public final boolean a(Object obj) {
        return tf1.c(((Long) obj).longValue());
    }
}

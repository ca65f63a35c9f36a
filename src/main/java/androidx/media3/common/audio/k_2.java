/*
 * Casts its argument to Pair and returns DefaultGainProvider.Builder.b applied to it; input that
 * is not a Pair throws ClassCastException.
 */
package androidx.media3.common.audio;

import E7.f_2;

import android.util.Pair;

public final class k_2 implements f_2 {
    @Override
    public final Object apply(Object obj) {
        return DefaultGainProvider.Builder.b((Pair) obj);
    }
}

/*
 * Captures a start time, an end time and a fade provider, then applies
 * DefaultGainProvider.Builder.a to them together with each Pair it receives.
 */
package androidx.media3.common.audio;

import E7.f_2;

import android.util.Pair;

public final class l_2 implements f_2 {
    public final long b;
    public final DefaultGainProvider.FadeProvider c;
    public final long d;

    /**
     * The constructor takes start, end, provider, but the call below passes start, provider, end,
     * so the fields must not be swapped when either changes.
     */
    public l_2(long startTime, long endTime, DefaultGainProvider.FadeProvider fadeProvider) {
        this.b = startTime;
        this.c = fadeProvider;
        this.d = endTime;
    }

    @Override
    public final Object apply(Object obj) {
        Object result = DefaultGainProvider.Builder.a(
                this.b,
                this.c,
                this.d,
                (Pair) obj);
        return result;
    }
}

/*
 * Each method delegates at once. get() returns AdRequest.h(), getGainFactorAt calls
 * DefaultGainProvider.c, and a(prev, curr) returns prev.g(curr).
 */
package androidx.media3.common.audio;

import C0.f_2;

import e1.p0_2;

import io.bidmachine.AdRequest;
import io.bidmachine.utils.lazy.LazyValue;

public final class i_2 implements DefaultGainProvider.FadeProvider, p0_2, LazyValue {
    /**
     * Returns a new builder holding first followed by second, so the caller can keep appending.
     */
    public static StringBuilder b(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    @Override
    public Object get() {
        return AdRequest.h();
    }

    @Override
    public float getGainFactorAt(long curr, long total) {
        return DefaultGainProvider.c(curr, total);
    }

    @Override
    public boolean a(f_2 prev, f_2 curr) {
        return prev.g(curr);
    }
}

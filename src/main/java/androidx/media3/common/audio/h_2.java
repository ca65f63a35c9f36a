/*
 * get() returns AdRequest.c(), and getGainFactorAt passes its position and total unchanged to
 * DefaultGainProvider.d.
 */
package androidx.media3.common.audio;

import io.bidmachine.AdRequest;
import io.bidmachine.utils.lazy.LazyValue;

public final class h_2 implements DefaultGainProvider.FadeProvider, LazyValue {
    @Override
    public Object get() {
        return AdRequest.c();
    }

    @Override
    public float getGainFactorAt(long curr, long total) {
        return DefaultGainProvider.d(curr, total);
    }
}

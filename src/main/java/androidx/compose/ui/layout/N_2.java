/*
 * get() returns AdaptiveRenderingParams.e() each time it is called, with no caching in this class.
 * a() returns false on every call.
 */
package androidx.compose.ui.layout;

import androidx.compose.runtime.k1_2;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams;
import io.bidmachine.utils.lazy.LazyValue;

public final class N_2 implements k1_2, LazyValue {
    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        return AdaptiveRenderingParams.e();
    }

    @Override // androidx.compose.runtime.k1_2
    public boolean a() {
        return false;
    }
}

/*
 * Adapts one held target to two callback interfaces: a(vw1) forwards the view to rw1.b, and apply
 * passes the input together with the target to AppLovinNativeAdImpl.s.
 */
package app.dispatch;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import yads.rw1;
import yads.vw1;
import yads.ww1;

/** Forwards each interface's callback to a call on the held target. */
public final class ViewListenerForwarder implements ww1, v.a_2 {
    /**
     * Held as Object; each method casts it, so a target of the wrong type fails with
     * ClassCastException.
     */
    public final Object target;

    public ViewListenerForwarder(Object target) {
        this.target = target;
    }

    public void a(vw1 adView) {
        ((rw1) target).b(adView);
    }

    @Override
    public Object apply(Object input) {
        return AppLovinNativeAdImpl.s((AppLovinNativeAdImpl) target, (com.applovin.impl.m5_2) input);
    }
}

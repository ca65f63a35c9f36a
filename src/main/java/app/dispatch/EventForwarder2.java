/*
 * Adapts one held target object to three callback interfaces, so one instance can be passed
 * wherever an e03, a v.a_2 or a ListenerSet.Event is expected. Each callback casts the target to
 * the type its own call needs, so a target of the wrong type fails with ClassCastException.
 */
package app.dispatch;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;

import yads.d24;
import yads.e03;
import yads.rw1;
import yads.s42;

/** Forwards each interface's callback to a call on the held target. */
public final class EventForwarder2 implements e03, v.a_2, ListenerSet.Event {
    /**
     * Typed as Object so that one class serves all three interfaces; each method casts it when it
     * is used.
     */
    public final Object target;

    public EventForwarder2(Object target) {
        this.target = target;
    }

    @Override
    public void a(Object first, s42 second) {
        ((rw1) target).a((d24) first, second);
    }

    @Override
    public Object apply(Object input) {
        return AppLovinNativeAdImpl.q((AppLovinNativeAdImpl) target, (com.applovin.impl.m5_2) input);
    }

    @Override
    public void invoke(Object listener) {
        // ListenerSet calls invoke once for each registered listener, and each call passes the
        // held state with that listener to the static SimpleBasePlayer.e.
        SimpleBasePlayer.e((SimpleBasePlayer.State) target, (Player.Listener) listener);
    }
}

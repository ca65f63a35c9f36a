/*
 * Serves several callback interfaces with one object. apply always forwards to
 * AppLovinNativeAdImpl.d whatever the kind is, while invoke dispatches on kind. Kind 0 calls
 * rw1.f, and kind 1 hands the stored SimpleBasePlayer.State and each Player.Listener to
 * SimpleBasePlayer.c0. Any other kind does the same with the io.bidmachine copies of those Media3
 * classes.
 */
package app.dispatch;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import yads.d03;
import yads.d24;
import yads.rw1;
import yads.x14;

public final class EventForwarder implements d03, ListenerSet.Event, v.a_2, io.bidmachine.media3.common.util.ListenerSet.Event {
    public final Object target;
    public final int kind;

    public EventForwarder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        return AppLovinNativeAdImpl.d((AppLovinNativeAdImpl) target, (com.applovin.impl.m5_2) obj);
    }

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 0:
                rw1.f((x14) target, (d24) obj);
                return;
            case 1:
                SimpleBasePlayer.c0((SimpleBasePlayer.State) target, (Player.Listener) obj);
                return;
            default:
                io.bidmachine.media3.common.SimpleBasePlayer.C((io.bidmachine.media3.common.SimpleBasePlayer.State) target, (io.bidmachine.media3.common.Player.Listener) obj);
                return;
        }
    }
}

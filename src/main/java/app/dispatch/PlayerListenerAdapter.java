/*
 * Adapter around a captured target. apply passes the target and its argument, cast to m5_2, to the
 * static v of the target's class. invoke serves both d03 and ListenerSet.Event: kind 0 calls b on
 * an rw1 target with a d24 argument, and any other kind notifies the Player.Listener argument
 * through SimpleBasePlayer.R with the captured state.
 */
package app.dispatch;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import yads.d03;
import yads.d24;
import yads.rw1;

public final class PlayerListenerAdapter implements d03, ListenerSet.Event, v.a_2 {

    public final int kind;
    public final Object target;

    public PlayerListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        return AppLovinNativeAdImpl.v((AppLovinNativeAdImpl) this.target, (com.applovin.impl.m5_2) obj);
    }

    @Override
    public void invoke(Object obj) {
        int switchingField = this.kind;
Object captured = this.target;
switch (switchingField) {
    case 0:
        ((rw1) captured).b((d24) obj);
        return;
    // Every kind other than 0 expects the target to be a SimpleBasePlayer.State.
    default:
        SimpleBasePlayer.R((SimpleBasePlayer.State) captured, (Player.Listener) obj);
        return;
}
    }

}

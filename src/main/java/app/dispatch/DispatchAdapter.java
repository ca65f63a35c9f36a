/*
 * Serves one stored target through three callback shapes. apply passes the target and its argument
 * to a static helper of the native ad class. invoke uses the selector to choose between two
 * listener helpers, each given the stored target and the notified listener. The target's runtime
 * type must match the path that is used, or the cast fails.
 */
package app.dispatch;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import yads.d03;
import yads.d24;
import yads.j73;
import yads.rw1;

import mapping.ResultMapper;

public final class DispatchAdapter implements d03, ListenerSet.Event, ResultMapper {
    public final int selector;
    public final Object target;

    public DispatchAdapter(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public Object apply(Object value) {
        return AppLovinNativeAdImpl.r((AppLovinNativeAdImpl) this.target, (com.applovin.impl.m5_2) value);
    }

    @Override
    public void invoke(Object listener) {
        switch (this.selector) {
            case 0:
                rw1.a((j73) this.target, (d24) listener);
                return;
            default:
                SimpleBasePlayer.i0((SimpleBasePlayer.State) this.target, (Player.Listener) listener);
                return;
        }
    }
}

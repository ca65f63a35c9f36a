/*
 * Serves two roles from one stored source: a(long) casts it to q42 and maps the value through it,
 * while invoke casts it to SimpleBasePlayer.State and hands it with a listener to
 * SimpleBasePlayer.i. The method called decides the cast, so the source must fit that use.
 */
package app.dispatch;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;

import yads.q42;
import yads.xs;

public final class StateListenerEvent implements xs, ListenerSet.Event {
    public final Object source;

    public StateListenerEvent(Object obj) {
        this.source = obj;
    }

    @Override // yads.xs
    public final long a(long j) {
        return ((q42) this.source).a(j);
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        SimpleBasePlayer.i((SimpleBasePlayer.State) this.source, (Player.Listener) obj);
    }
}

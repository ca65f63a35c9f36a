/*
 * Forwards two callbacks from one stored owner: the listener-set event goes to a static player
 * helper with the listener and flags, and the one-argument invoke goes to another static helper
 * with the event.
 */
package app.dispatch;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

import yads.d03;
import yads.d24;
import yads.rw1;
import yads.x14;

public final class ListenerForwarder implements d03, ListenerSet.IterationFinishedEvent {
    public ListenerForwarder(Object owner) {
        source = owner;
    }

    @Override
    public final void invoke(Object listener, FlagSet flags) {
        SimpleBasePlayer.x((SimpleBasePlayer) source, (Player.Listener) listener, flags);
    }

    public final Object source;

    @Override
    public final void invoke(Object event) {
        rw1.b((x14) source, (d24) event);
    }
}

/*
 * Serves as both a d03 and a ListenerSet.Event. invoke passes the stored target and the given
 * listener to rw1.g for kind 0, or to SimpleBasePlayer.X for other kinds, where the target must be
 * a SimpleBasePlayer.State.
 */
package app.dispatch;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;

import yads.d03;
import yads.d24;
import yads.rw1;
import yads.x14;

public final class ListenerNotifier implements d03, ListenerSet.Event {

    public final Object target;
    public final int kind;

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                rw1.g((x14) obj2, (d24) obj);
                break;
            default:
                SimpleBasePlayer.X((SimpleBasePlayer.State) obj2, (Player.Listener) obj);
                break;
        }
    }

    public ListenerNotifier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}

/*
 * Serves as a d03 or a ListenerSet.Event. invoke passes the target and the given listener to rw1.h
 * for kind 0, or to SimpleBasePlayer.Z for any other kind, where the target must be a
 * SimpleBasePlayer.State.
 */
package app.dispatch;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;

import yads.d03;
import yads.d24;
import yads.rw1;
import yads.x14;

public final class PlayerNotifier implements d03, ListenerSet.Event {
    public final int kind;
    public final Object target;

    public PlayerNotifier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                rw1.h((x14) this.target, (d24) obj);
                break;
            default:
                SimpleBasePlayer.Z((SimpleBasePlayer.State) this.target, (Player.Listener) obj);
                break;
        }
    }
}

/*
 * Serves both as a d03 callback and as a ListenerSet event, delivering the stored target together
 * with the value passed in. Type 0 calls rw1.i with the x14 target and the d24 input. Other types
 * pass the player State and the Player.Listener to SimpleBasePlayer.g.
 */
package app.dispatch;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;

import yads.d03;
import yads.d24;
import yads.rw1;
import yads.x14;

public final class ListenerEvent2 implements d03, ListenerSet.Event {
    public final int type;
    public final Object target;

    public ListenerEvent2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // yads.d03
    public final void invoke(Object input) {
        switch (this.type) {
            case 0:
                rw1.i((x14) this.target, (d24) input);
                return;
            default:
                SimpleBasePlayer.g((SimpleBasePlayer.State) this.target, (Player.Listener) input);
                return;
        }
    }
}

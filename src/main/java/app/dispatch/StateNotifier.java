/*
 * Serves three interfaces from one object. As a pi4, a() returns xh3.a of the target. As a
 * listener-set event for either player library, invoke calls that library's SimpleBasePlayer
 * helper with the target state and the listener.
 */
package app.dispatch;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

import yads.pi4;
import yads.xh3;

public final class StateNotifier implements pi4, ListenerSet.Event, io.bidmachine.media3.common.util.ListenerSet.Event {

    public final Object target;
    public final int kind;

    @Override // yads.pi4
    public final String a() {
        return xh3.a((xh3) this.target);
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            // Kind 1 expects androidx types. Every other kind, including 0, expects the
            // io.bidmachine types, so a wrong kind makes the casts fail.
            case 1:
                SimpleBasePlayer.m((SimpleBasePlayer.State) obj2, (Player.Listener) obj);
                break;
            default:
                io.bidmachine.media3.common.SimpleBasePlayer.j0((io.bidmachine.media3.common.SimpleBasePlayer.State) obj2,
                        (io.bidmachine.media3.common.Player.Listener) obj);
                break;
        }
    }

    public StateNotifier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}

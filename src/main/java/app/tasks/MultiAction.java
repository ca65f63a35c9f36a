/*
 * Runnable whose kind picks one of four calls on a stored target and argument. Kinds 0 to 2
 * forward to static methods. Any other kind sends an EventPayload to the EventHandler held as a
 * map entry's key.
 */
package app.tasks;

import android.app.Activity;

import com.applovin.impl.v0_2;
import com.inmobi.media.ub_2;
import com.ironsource.Da_2;
import com.unity3d.mediation.LevelPlayAdInfo;

import events.EventHandler;
import events.EventPayload;

import java.util.Map;

public final class MultiAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ub_2.b((ub_2) this.target, (String) this.argument);
                return;
            case 1:
                v0_2.c((v0_2) this.target, (Activity) this.argument);
                return;
            case 2:
                // Here target is the LevelPlayAdInfo and argument the Da_2, matching Da_2.g's
                // parameter order rather than target-first.
                Da_2.g((LevelPlayAdInfo) this.target, (Da_2) this.argument);
                return;
            default:
                // Target must be a Map.Entry whose key is an EventHandler. The entry's value is
                // never read, so only the key receives the payload.
                Map.Entry entry = (Map.Entry) this.target;
                EventPayload eventPayload = (EventPayload) this.argument;
                ((EventHandler) entry.getKey()).handle(eventPayload);
                return;
        }
    }
}

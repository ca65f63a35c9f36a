/*
 * Runnable that passes its one stored target to a static call: ib_2.b for kind 0, e_2.c for any
 * other kind.
 */
package app.tasks;

import com.applovin.impl.sdk.e_2;
import com.inmobi.media.ib_2;

public final class KindRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public KindRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // The cast follows kind, so a target of the other type throws ClassCastException only when
        // run executes.
        switch (kind) {
            case 0:
                ib_2.b((ib_2) target);
                break;
            default:
                e_2.c((e_2) target);
                break;
        }
    }
}

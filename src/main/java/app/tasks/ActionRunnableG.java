/*
 * Wraps a static call on one stored object as a Runnable; selector 0 calls p2_2.a and every other
 * value calls B_2.g.
 */
package app.tasks;

import com.inmobi.media.p2_2;
import com.ironsource.B_2;

public final class ActionRunnableG implements Runnable {
    public final Object target;
    public final int switching_field;

    public ActionRunnableG(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.switching_field;
        Object obj = this.target;
        switch (i) {
            case 0:
                p2_2.a((p2_2) obj);
                return;
            default:
                // The target must be a B_2 here, although the constructor accepts any Object.
                B_2.g((B_2) obj);
                return;
        }
    }
}

/*
 * Runnable that passes its one stored target to a call chosen by kind: the static t2_2.d for 0,
 * the instance method h on t3_2 otherwise.
 */
package app.tasks;

import com.applovin.impl.t3_2;

import com.inmobi.media.t2_2;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // The cast follows kind, so a target of the wrong type throws ClassCastException only when
        // run executes.
        switch (kind) {
            case 0:
                t2_2.d((t2_2) target);
                break;
            default:
                ((t3_2) target).h();
                break;
        }
    }
}

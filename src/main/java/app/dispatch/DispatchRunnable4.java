/*
 * Runs one deferred no-argument call on the stored target: mode 0 calls b on a yd4, and any other
 * mode passes the target to the static t2_2.a.
 */
package app.dispatch;

import yads.yd4;

public final class DispatchRunnable4 implements Runnable {
    public final int mode;
    public final Object target;

    public DispatchRunnable4(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((yd4)this.target).b();
                break;
            default:
                io.appmetrica.analytics.impl.t2_2.a((io.appmetrica.analytics.impl.t2_2)this.target);
                break;
        }
    }
}

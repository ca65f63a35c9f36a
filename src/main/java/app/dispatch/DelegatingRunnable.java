/*
 * Runs one of two static helpers on the stored target, chosen by kind: 0 calls uh5.b and any other
 * value calls i6_2.T, so either can be handed to an executor as a plain Runnable.
 */
package app.dispatch;

import com.ironsource.i6_2;

import yads.uh5;

public final class DelegatingRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelegatingRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                uh5.b((uh5) target);
                return;
            default:
                i6_2.T((i6_2) target);
                return;
        }
    }
}

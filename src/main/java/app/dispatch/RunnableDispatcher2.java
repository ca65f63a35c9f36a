/*
 * A Runnable that passes its stored target to one of three static calls: wl3.a for selector 0,
 * com.inmobi.media.ib_2.c for selector 1, and com.applovin.impl.sdk.e_2.b for any other value. A
 * target of the wrong type throws ClassCastException when run.
 */
package app.dispatch;

import yads.wl3;

public final class RunnableDispatcher2 implements Runnable {
    public final int selector;
    public final Object target;

    public RunnableDispatcher2(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                wl3.a((wl3) target);
                return;
            case 1:
                com.inmobi.media.ib_2.c((com.inmobi.media.ib_2) target);
                return;
            default:
                com.applovin.impl.sdk.e_2.b((com.applovin.impl.sdk.e_2) target);
                return;
        }
    }
}

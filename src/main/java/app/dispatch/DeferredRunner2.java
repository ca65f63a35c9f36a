/*
 * Wraps an xo0 so it can be scheduled as a Runnable; run passes it to xo0.a.
 */
package app.dispatch;

import yads.xo0;

public final class DeferredRunner2 implements Runnable {
    public final xo0 task;

    public DeferredRunner2(xo0 xo0Var) {
        this.task = xo0Var;
    }

    @Override // java.lang.Runnable
    public final void run() {
        xo0.a(this.task);
    }
}

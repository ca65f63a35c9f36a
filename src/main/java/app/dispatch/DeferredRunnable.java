package app.dispatch;

import yads.mu4;

/** Runnable; {@code kind} selects what it runs on {@code target}. */
public final class DeferredRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DeferredRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only kind 0 selects mu4. Every other value, negatives included, runs the l_2 branch.
        if (this.kind == 0) {
((mu4) this.target).a();
return;
}
com.applovin.impl.sdk.l_2.k((com.applovin.impl.sdk.l_2) this.target);
    }

}

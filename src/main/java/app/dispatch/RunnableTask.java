/*
 * Runs aw3.a on the target for kind 0 and i6_2.L for any other kind. The target must match its
 * branch's type, or the cast fails.
 */
package app.dispatch;

import com.ironsource.i6_2;

import yads.aw3;

public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        if (i != 0) {
            i6_2.L((i6_2) this.target);
        } else {
            aw3.a((aw3) this.target);
        }
    }
}

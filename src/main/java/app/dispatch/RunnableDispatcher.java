/*
 * Runs one of four stored actions chosen by kind. Kind 0 calls e84.a, kind 1 hands a Function0 to
 * lg_2.c, kind 2 executes PendingWork, and every other kind calls AdView.o. Each branch casts the
 * target to its own type, so a kind that does not match its target throws ClassCastException.
 */
package app.dispatch;

import com.ironsource.lg_2;

import io.bidmachine.rendering.ad.view.AdView;

import app.work.PendingWork;
import kotlin.jvm.functions.Function0;

import yads.e84;

public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    AdView.o((AdView) this.target);
                    return;
                } else {
                    PendingWork.execute((PendingWork) this.target);
                    return;
                }
            }
            lg_2.c((Function0) this.target);
            return;
        }
        e84.a((e84) this.target);
    }
}

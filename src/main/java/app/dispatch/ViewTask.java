/*
 * A Runnable that acts on its target by kind: kind 0 passes a TaskHost to qe_2.a, kind 1 calls
 * requestLayout on an hk5, and any other kind passes the target to b_2.d.
 */
package app.dispatch;

import app.tasks.TaskHost;

import yads.hk5;
import yads.qe_2;

public final class ViewTask implements Runnable {

    public final Object target;
    public final int kind;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                qe_2.a((TaskHost) obj);
                break;
            case 1:
                ((hk5) obj).requestLayout();
                break;
            default:
                com.ironsource.lifecycle.b_2.d((com.ironsource.lifecycle.b_2) obj);
                break;
        }
    }

    public ViewTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}

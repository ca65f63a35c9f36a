/*
 * Runnable that calls ym3.a with a ym3 target and an l4_2 extra for kind 0. For any other kind it
 * calls Bi.a with a Function1 target and an Fi extra.
 */
package app.dispatch;

import com.inmobi.media.Bi;
import com.inmobi.media.Fi;

import kotlin.jvm.functions.Function1;

import yads.ym3;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * Argument order is kind, then target, then extra.
     */
    public TaskRunnable(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ym3.a((ym3) this.target, (yads.l4_2) this.extra);
                return;
            default:
                Bi.a((Function1) this.target, (Fi) this.extra);
        }
    }
}

/*
 * Runnable whose kind picks one of three actions on a stored target and argument. Kind 0 and 1
 * forward both to a static call. Any other kind runs a wrapped Runnable under a
 * SyncController.Guard.
 */
package app.tasks;

import android.view.MotionEvent;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.A2_2;

import sync.SyncController;

import com.applovin.impl.adview.a_2;

public final class DualActionTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Argument order is kind, then target, then argument. For kind 2 and above, target must be the
     * Guard and argument the Runnable to run.
     */
    public DualActionTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                A2_2.a((A2_2) this.target, (AdMetaInfo) this.argument);
                return;
            case 1:
                a_2.a((a_2) this.target, (MotionEvent) this.argument);
                return;
            default:
                SyncController.Guard guard = (SyncController.Guard) this.target;
                Runnable runnable = (Runnable) this.argument;
                try {
                    runnable.run();
                    return;
                } finally {
                    guard.release();
                }
        }
    }
}

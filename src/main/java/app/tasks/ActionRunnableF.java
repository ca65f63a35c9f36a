/*
 * Posts one of two static calls, with a stored target and argument, as a Runnable whose branch is
 * fixed by the integer given first to the constructor.
 */
package app.tasks;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Pm;
import com.ironsource.ce_2;
import com.ironsource.mediationsdk.logger.IronSourceError;

public final class ActionRunnableF implements Runnable {
    public final Object target;
    public final Object argument;
    public final int switching_field;

    public ActionRunnableF(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int i = this.switching_field;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                Pm.a((Pm) obj2, (InMobiAdRequestStatus) obj);
                return;
            default:
                // Every non-zero selector reaches this branch, which expects a ce_2 target and an
                // IronSourceError argument.
                ce_2.b((ce_2) obj2, (IronSourceError) obj);
                return;
        }
    }
}

/*
 * Wraps one of two static calls on a stored object as a Runnable; the integer given at
 * construction chooses which call run makes.
 */
package app.tasks;

import com.inmobi.media.n1_2;
import com.mbridge.msdk.config.component.vc.VCCpt;

public final class ActionRunnableA implements Runnable {
    public final Object target;
    public final int switching_field;

    public ActionRunnableA(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.switching_field;
        Object obj = this.target;
        switch (i) {
            case 0:
                n1_2.b((n1_2) obj);
                return;
            // Every non-zero selector lands here, so the target must then be a VCCpt.
            default:
                VCCpt.j((VCCpt) obj);
                return;
        }
    }
}

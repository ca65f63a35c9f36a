/*
 * Runs one of two static calls on a stored target, picked by kind: kind 0 calls x_2.a with true,
 * and any other kind calls i6_2.V. The target must be of the matching type.
 */
package app.window.callbacks;

import com.ironsource.i6_2;
import com.vungle.ads.internal.ui.x_2;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                x_2.a(true, (x_2) this.target);
                return;
            default:
                i6_2.V((i6_2) this.target);
                return;
        }
    }
}

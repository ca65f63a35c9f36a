/*
 * Defers one of two static calls behind a Runnable, choosing between them by the selector fixed at
 * construction and passing both stored objects to the chosen call.
 */
package app.tasks;

import com.inmobi.media.Pm;
import com.ironsource.c3_2;
import com.unity3d.ironsourceads.banner.BannerAdView;

public final class ActionRunnableD implements Runnable {
    public final Object target;
    public final Object argument;
    public final int switching_field;

    public ActionRunnableD(int i, Object obj, Object obj2) {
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
                Pm.a((Pm) obj2, (String) obj);
                return;
            default:
                // Every non-zero selector runs this call, which needs a BannerAdView target and a
                // c3_2 argument.
                c3_2.c((BannerAdView) obj2, (c3_2) obj);
                return;
        }
    }
}

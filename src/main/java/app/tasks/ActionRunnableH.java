/*
 * Wraps one of three static calls as a Runnable, chosen by the selector given first to the
 * constructor.
 */
package app.tasks;

import com.applovin.impl.adview.g_2;
import com.applovin.impl.y1_2;
import com.inmobi.media.Fi;
import com.tiktok.appevents.TTAppEventLogger;

import kotlin.jvm.functions.Function1;

public final class ActionRunnableH implements Runnable {
    public final Object target;
    public final Object argument;
    public final int switching_field;

    public ActionRunnableH(int i, Object obj, Object obj2) {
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
                Fi.a((Function1) obj2, (Fi) obj);
                return;
            case 1:
                g_2 adView = (g_2) obj2;
                // The argument is itself a Runnable here, handed on to y1_2.d together with the
                // g_2 target.
                y1_2.d(adView, (Runnable) obj);
                return;
            // Selectors other than 0 and 1 reach this branch, which expects a TTAppEventLogger
            // target and a FlushReason argument.
            default:
                TTAppEventLogger.i((TTAppEventLogger) obj2, (TTAppEventLogger.FlushReason) obj);
                return;
        }
    }
}

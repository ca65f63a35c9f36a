/*
 * Holds back one of two static calls on a captured target until run is called.
 */
package app.dispatch;

import com.revenuecat.purchases.amazon.AmazonBilling;

import kotlin.jvm.functions.Function1;

import yads.i84;

public final class ListenerRunnable2 implements Runnable {
    public final int kind;
    public final Object target;

    public ListenerRunnable2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        // Kind 0 passes the target to i84.a; any other kind treats it as a Function1 and hands it
        // to AmazonBilling.b.
        switch (i) {
            case 0:
                i84.a((i84) obj);
                return;
            default:
                AmazonBilling.b((Function1) obj);
                return;
        }
    }
}

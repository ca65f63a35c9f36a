/*
 * Runnable that carries three captured values for one of two static calls. Case 0 passes an a93
 * with rk5 and nk5 values to a93.a; any other case passes a Throwable and a String to AFd1ySDK.a.
 */
package app.dispatch;

import com.appsflyer.internal.AFd1ySDK;

import yads.a93;
import yads.nk5;
import yads.rk5;

public final class SignalRunnable implements Runnable {
    public final int caseIndex;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public SignalRunnable(int caseIndex, Object target, Object argument, Object extra) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // extra supplies the third argument in both branches, but its expected type differs: nk5
        // for index 0, String otherwise.
        switch (caseIndex) {
            case 0:
                a93.a((a93) target, (rk5) argument, (nk5) extra);
                return;
            default:
                AFd1ySDK.a((AFd1ySDK) target, (Throwable) argument, (String) extra);
                return;
        }
    }
}

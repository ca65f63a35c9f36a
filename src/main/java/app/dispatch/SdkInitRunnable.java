/*
 * Runnable that uses two captured values for one of two static calls. Index 0 passes a HashSet and
 * a kr2 to wo2.d; any other index passes an l_2 and an SDK initialization listener to l_2.a.
 */
package app.dispatch;

import com.applovin.sdk.AppLovinSdk;

import java.util.HashSet;

import yads.kr2;
import yads.wo2;

public final class SdkInitRunnable implements Runnable {
    public final int caseIndex;
    public final Object target;
    public final Object argument;

    public SdkInitRunnable(int caseIndex, Object target, Object argument) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Both values are cast only when run executes, so constructing with the wrong types fails
        // later, inside run.
        switch (caseIndex) {
            case 0:
                wo2.d((HashSet) target, (kr2) argument);
                return;
            default:
                com.applovin.impl.sdk.l_2.a((com.applovin.impl.sdk.l_2) target,
                        (AppLovinSdk.SdkInitializationListener) argument);
                return;
        }
    }
}

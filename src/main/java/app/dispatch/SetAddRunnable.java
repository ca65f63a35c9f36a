/*
 * Runnable that, by caseIndex, passes a HashSet and a kr2 to wo2.g, or for any other index passes
 * an l_2 target and a String to l_2.m.
 */
package app.dispatch;

import java.util.HashSet;

import yads.kr2;
import yads.wo2;

public final class SetAddRunnable implements Runnable {
    public final int caseIndex;
    public final Object target;
    public final Object argument;

    public SetAddRunnable(int caseIndex, Object target, Object argument) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Values are cast only when run executes, so the target and argument given to the
        // constructor must fit the chosen case.
        switch (caseIndex) {
            case 0:
                wo2.g((HashSet) target, (kr2) argument);
                return;
            default:
                com.applovin.impl.sdk.l_2.m((com.applovin.impl.sdk.l_2) target, (String) argument);
                return;
        }
    }
}

/*
 * Runnable that defers one of two calls chosen by caseIndex. Index 0 calls d on a di5 target with
 * a ug0 argument; any other index passes a SensorEvent to AFj1nSDK.a.
 */
package app.dispatch;

import android.hardware.SensorEvent;

import com.appsflyer.internal.AFj1nSDK;

import yads.di5;
import yads.ug0;

public final class EventDispatchRunnable implements Runnable {
    public final int caseIndex;
    public final Object target;
    public final Object argument;

    public EventDispatchRunnable(int caseIndex, Object target, Object argument) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Target and argument are cast only when run executes, so a mismatched pair fails there
        // with ClassCastException, not at construction.
        switch (caseIndex) {
            case 0:
                ((di5) target).d((ug0) argument);
                return;
            default:
                AFj1nSDK.a((AFj1nSDK) target, (SensorEvent) argument);
                return;
        }
    }
}

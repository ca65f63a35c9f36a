/*
 * Function1 that calls e on the f2.b_2 it receives with HeartBeatStore.KEY and the cutoff fixed at
 * construction, then returns null.
 */
package app.heartbeat;

import kotlin.jvm.functions.Function1;

public final class PruneBeforeAction implements Function1 {

    public final long cutoffMillis;

    public PruneBeforeAction(long cutoffMillis) {
        this.cutoffMillis = cutoffMillis;
    }

    public final Object invoke(Object obj) {
        f2.b_2 preferences = (f2.b_2) obj;
        preferences.e(HeartBeatStore.KEY, cutoffMillis);
        return null;
    }
}

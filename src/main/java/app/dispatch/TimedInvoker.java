/*
 * Captures an owner, an index and a time, and on each invoke passes them with the ie_2 argument to
 * nh0.a. The constructor takes the index and time before the owner, and this differs from the
 * order nh0.a expects.
 */
package app.dispatch;

import yads.d03;
import yads.ie_2;
import yads.nh0;

public final class TimedInvoker implements d03 {
    public final yads.ge owner;
    public final long time;
    public final int index;

    public TimedInvoker(int i, long j, yads.ge geVar) {
        this.owner = geVar;
        this.index = i;
        this.time = j;
    }

    @Override
    public final void invoke(Object obj) {
        nh0.a(this.owner, this.index, this.time, (ie_2) obj);
    }
}

/*
 * Binds a ge target, a flag and a mode. On each invoke, it casts the event to ie_2 and passes
 * target, flag, mode and event to nh0.b.
 */
package app.dispatch;

import yads.d03;
import yads.ie_2;
import yads.nh0;

public final class ResultConsumer implements d03 {

    public final yads.ge target;
    public final boolean flag;
    public final int mode;

    public ResultConsumer(int mode, yads.ge target, boolean z) {
        this.target = target;
        this.flag = z;
        this.mode = mode;
    }

    @Override
    public final void invoke(Object obj) {
        int mode = this.mode;
        ie_2 event = (ie_2) obj;
        nh0.b(target, flag, mode, event);
    }
}

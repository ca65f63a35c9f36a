/*
 * Captures a target, an index and a flag. On each invoke it casts the incoming object to ie_2 and
 * passes all four values to nh0.a.
 */
package app.dispatch;

import yads.d03;
import yads.ie_2;
import yads.nh0;

public final class ConsumerAction implements d03 {
    public final int index;
    public final boolean flag;
    public final yads.ge target;

    public ConsumerAction(int i, yads.ge geVar, boolean z) {
        this.target = geVar;
        this.index = i;
        this.flag = z;
    }

    @Override
    public final void invoke(Object obj) {
        boolean z = this.flag;
        // An argument that is not an ie_2 throws ClassCastException here, before nh0.a is reached.
        ie_2 event = (ie_2) obj;
        nh0.a(target, index, z, event);
    }
}

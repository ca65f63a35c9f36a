/*
 * Captures a target, a flag and a level when constructed, then on each invoke hands all three with
 * the argument to one static handler.
 */
package app.dispatch;

import yads.d03;
import yads.ie_2;
import yads.nh0;

public final class ConsumerWrapper implements d03 {
    public final yads.ge target;
    public final boolean enabled;
    public final int level;

    public ConsumerWrapper(int i, yads.ge geVar, boolean z) {
        this.target = geVar;
        this.enabled = z;
        this.level = i;
    }

    @Override
    public final void invoke(Object obj) {
        yads.ge geVar = this.target;
        boolean z = this.enabled;
        int i = this.level;
        // The argument must be an ie_2, or the cast throws.
        nh0.a(geVar, z, i, (ie_2) obj);
    }
}

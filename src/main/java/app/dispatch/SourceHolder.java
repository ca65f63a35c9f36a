/*
 * Holds one source reference, set at construction, for the interface it implements.
 */
package app.dispatch;

import yads.p02;
import yads.x02;

public final class SourceHolder implements p02 {
    public final x02 source;

    public SourceHolder(x02 source) {
        this.source = source;
    }
}

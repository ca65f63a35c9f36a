/*
 * Implements n91 by holding the r91 given at construction and declares no methods of its own.
 */
package app.dispatch;

import yads.n91;
import yads.r91;

public final class DelegatingHolder implements n91 {

    public final r91 source;

    public DelegatingHolder(r91 source) {
        this.source = source;
    }

}

/*
 * Keeps one eo3 delegate to satisfy the j93 interface, nothing more.
 */
package app.dispatch;

import yads.eo3;
import yads.j93;

public final class DelegateHolder implements j93 {
    public final eo3 delegate;

    public DelegateHolder(eo3 delegate) {
        this.delegate = delegate;
    }
}

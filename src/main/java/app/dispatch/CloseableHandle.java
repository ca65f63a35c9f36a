/*
 * Implements close by delegating to the static xn0.a, using no instance state.
 */
package app.dispatch;

import yads.xn0;

public final class CloseableHandle implements xn0 {
    @Override
    public final void close() {
        xn0.a();
    }
}

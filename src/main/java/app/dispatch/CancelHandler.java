/*
 * Cancellation callback whose only effect is one static call with no arguments.
 */
package app.dispatch;

import yads.ff1;
import yads.n03;

public final class CancelHandler implements n03 {
    @Override // yads.n03
    public final void cancel() {
        ff1.b();
    }
}

/*
 * A Runnable whose run passes the target to a static helper picked by kind: yads.fn.c for kind 0
 * and NetworkRequest.a for every other kind, with the target cast to match.
 */
package app.dispatch;

import io.bidmachine.util.network.NetworkRequest;

public final class RunnableDispatch implements Runnable {
    public final int kind;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                yads.fn.c((yads.fn) target);
                break;
            default:
                NetworkRequest.a((NetworkRequest) target);
                break;
        }
    }

    public RunnableDispatch(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

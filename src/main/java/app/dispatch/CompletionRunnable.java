package app.dispatch;

import com.google.common.util.concurrent.ListenableFuture;

// import yads.bf4; (SDK internal, not in the build)
// import yads.i84; (SDK internal, not in the build)

/**
 * The two captured operands are passed in order. kind 0 gives an i84 and a bf4; any other kind
 * gives a SettableFuture and a ListenableFuture: the input is cancelled once the output is, as
 * media3's Util.transformFutureAsync does.
 */
public final class CompletionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CompletionRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // i84.a((i84) this.first, (bf4) this.second);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                if (((com.google.common.util.concurrent.SettableFuture) this.first).isCancelled()) ((ListenableFuture) this.second).cancel(false);
                return;
        }
    }
}

package app.dispatch;

import androidx.media3.common.util.Util;

import com.google.common.util.concurrent.ListenableFuture;

import yads.bf4;
import yads.i84;

/**
 * The two captured operands are passed in order. kind 0 gives an i84 and a bf4; any other kind
 * gives an L_2 and a ListenableFuture to Util.b.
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
                i84.a((i84) this.first, (bf4) this.second);
                return;
            default:
                Util.b((com.google.common.util.concurrent.L_2) this.first, (ListenableFuture) this.second);
                return;
        }
    }
}

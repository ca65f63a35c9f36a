/*
 * Runs one deferred action chosen by the type code. Code 0 passes the target to yads.fn.a and 1
 * passes it to b_2.a. Any other code treats the target as an HLS sample stream wrapper callback
 * and calls onPrepared.
 */
package app.dispatch;

import io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper;

public final class CallbackRunnable2 implements Runnable {
    public final int type;
    public final Object target;

    public CallbackRunnable2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                yads.fn.a((yads.fn) this.target);
                return;
            case 1:
                com.applovin.impl.sdk.b_2.a((com.applovin.impl.sdk.b_2) this.target);
                return;
            default:
                ((HlsSampleStreamWrapper.Callback) this.target).onPrepared();
                return;
        }
    }
}

/*
 * Wraps one of two fixed static calls as a Runnable so it can be run later; kind picks the call,
 * and target and payload are cast to the types that call takes.
 */
package app.ads.callbacks;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;

public final class CallbackRunnable implements Runnable {
    public final int kind;

    public final Object target;
    public final Object payload;

    public CallbackRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Kind 0 goes to LevelPlayNativeAd.e with an IronSourceError payload. Every other kind,
        // not just 1, takes the default branch with a String payload, so a payload of the wrong
        // type throws ClassCastException when run.
        switch (this.kind) {
            case 0:
                LevelPlayNativeAd.e((LevelPlayNativeAd) this.target, (IronSourceError) this.payload);
                return;
            default:
                io.bidmachine.rendering.internal.adform.html.a_2.T((io.bidmachine.rendering.internal.adform.html.a_2) this.target, (String) this.payload);
        }
    }
}

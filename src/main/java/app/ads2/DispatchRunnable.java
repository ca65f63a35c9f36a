/*
 * Runs one of two static actions on a stored target when executed, choosing by an integer kind
 * fixed at construction; the target is cast to the type that action expects.
 */
package app.ads2;

import com.inmobi.ads.InMobiAudio;
import com.ironsource.lg_2;

import kotlin.jvm.functions.Function0;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // The kind picks which action receives the target.
        switch (kind) {
            case 0:
                InMobiAudio.a((InMobiAudio) target);
                return;
            // Every kind other than 0, negatives included, lands here, so a target that is not a
            // Function0 throws ClassCastException.
            default:
                lg_2.e((Function0) target);
                return;
        }
    }
}

/*
 * When run, tells a FetchObserver that the payload Download changed, giving DOWNLOAD_COMPLETED as
 * the reason.
 */
package app.dispatch;

import com.tonyodev.fetch2.Download;

import com.tonyodev.fetch2core.FetchObserver;
import com.tonyodev.fetch2core.Reason;

import java.io.Serializable;

// import yads.di5; (SDK internal, not in the build)

public final class FailureOrCompletionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Serializable payload;

    /**
     * The payload comes before the target in the arguments, even though the fields are assigned
     * target first.
     */
    public FailureOrCompletionRunnable(int i, Serializable serializable, Object obj) {
        this.kind = i;
        this.target = obj;
        this.payload = serializable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // ((di5) this.target).a((Exception) this.payload);
                // break;
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Every kind but 0 takes this path, so the payload must be a Download and the target a
            // FetchObserver, or the casts throw.
            default:
                ((FetchObserver) this.target).onChanged((Download) this.payload, Reason.DOWNLOAD_COMPLETED);
                break;
        }
    }
}

/*
 * A Runnable that applies a Serializable payload to a target chosen by kind. For kinds 1 and
 * above, the target is a FetchObserver and the payload is a Download.
 */
package app.dispatch;

import com.tonyodev.fetch2core.FetchObserver;
import com.tonyodev.fetch2core.Reason;

import com.tonyodev.fetch2.Download;

import java.io.Serializable;

// import yads.ip2; (SDK internal, not in the build)

public final class DownloadTask implements Runnable {

    public final Object target;
    public final Serializable payload;
    public final int kind;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Serializable serializable = this.payload;
        Object obj = this.target;
        switch (i) {
            case 0:
                // ip2.a((ip2) obj, (String) serializable);
                // break;
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                ((FetchObserver) obj).onChanged((Download) serializable, Reason.DOWNLOAD_ADDED);
                break;
        }
    }

    /**
     * The constructor takes the payload before the target, the reverse of the field order.
     */
    public DownloadTask(int i, Serializable serializable, Object obj) {
        this.kind = i;
        this.target = obj;
        this.payload = serializable;
    }
}

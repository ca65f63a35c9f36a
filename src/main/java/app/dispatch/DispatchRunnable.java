/*
 * Runnable that, for any kind except 0, hands second as a MediaSourceEventListener to first's
 * Consumer.accept.
 */
package app.dispatch;

/** Runnable that calls one of two methods on its two targets, chosen by kind. */
public final class DispatchRunnable implements java.lang.Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // ((yads.rw1)first).a((yads.vw1)second);
                // break;
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Both fields are cast only when run executes, so first must be a Consumer and second
            // a MediaSourceEventListener here, or run throws ClassCastException.
            default:
                ((androidx.media3.common.util.Consumer)first).accept((androidx.media3.exoplayer.source.MediaSourceEventListener)second);
                break;
        }
    }
}

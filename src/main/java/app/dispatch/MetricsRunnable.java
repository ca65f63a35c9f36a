/*
 * Runnable that makes one of three static calls, chosen by kind, each taking the stored target and
 * extra. Kind 0 calls e84.a, kind 1 calls InMobiBanner.a, and any other kind calls
 * MediaMetricsListener.e. Both objects are fixed at construction, so an instance makes the same
 * call every time it runs.
 */
package app.dispatch;

import android.media.metrics.PlaybackStateEvent;

import androidx.media3.exoplayer.analytics.MediaMetricsListener;

import com.inmobi.ads.InMobiBanner;

import kotlin.jvm.functions.Function0;

import yads.e84;

public final class MetricsRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * Argument order is kind, then target, then extra.
     */
    public MetricsRunnable(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                e84.a((e84) this.target, (yads.i5_2) this.extra);
                return;
            case 1:
                InMobiBanner.a((InMobiBanner) this.target, (Function0) this.extra);
                return;
            default:
                MediaMetricsListener.e((MediaMetricsListener) this.target, (PlaybackStateEvent) this.extra);
        }
    }
}

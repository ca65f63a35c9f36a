/*
 * Wraps one of four two-argument static calls as a Runnable chosen by kind. The captured pair can
 * then be run later by anything that accepts a Runnable.
 */
package app.dispatch;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import com.ironsource.Da_2;

import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.preload.BasePreloadManager;

import yads.h84;

public final class RunnableDispatch2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public RunnableDispatch2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // The casts happen only when run is called. A kind paired with the wrong argument types is
        // not caught at construction; it throws ClassCastException here.
        switch (this.kind) {
            case 0:
                h84.a((yads.l4_2) this.first, (h84) this.second);
                return;
            case 1:
                AdsMediaSource.c((AdsMediaSource) this.first, (Timeline) this.second);
                return;
            case 2:
                Da_2.c((Da_2) this.first, (com.ironsource.Aa_2) this.second);
                return;
            default:
                BasePreloadManager.a((BasePreloadManager) this.first, (MediaSource) this.second);
                return;
        }
    }
}

/*
 * Runs one of four deferred no-argument calls on the stored target, chosen by mode: the a method
 * of a yd4, or a static helper on an adview class, on Ge_2 or on PreloadMediaSource.
 */
package app.dispatch;

import com.ironsource.Ge_2;

import io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource;

import yads.yd4;

public final class PreloadRunnable2 implements Runnable {
    public final int mode;
    public final Object target;

    public PreloadRunnable2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((yd4) this.target).a();
                break;
            case 1:
                com.applovin.impl.adview.a_2.t((com.applovin.impl.adview.a_2) this.target);
                break;
            case 2:
                Ge_2.n((Ge_2) this.target);
                break;
            // Every mode above 2, or negative, lands here, so the target must then be a
            // PreloadMediaSource.
            default:
                PreloadMediaSource.c((PreloadMediaSource) this.target);
        }
    }
}

/*
 * Runnable that makes one static call chosen by caseIndex, passing target cast to that call's
 * class. It calls i84.b for 0, PreloadMediaSource.c for 1, f2_2.J for 2, and z1_2.C for any other
 * index.
 */
package app.dispatch;

import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

import yads.i84;

public final class PreloadRunnable implements Runnable {
    public final int caseIndex;
    public final Object target;

    public PreloadRunnable(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        // The cast happens inside run, so a target of the wrong class fails only when the runnable
        // executes.
        switch (caseIndex) {
            case 0:
                i84.b((i84) target);
                return;
            case 1:
                PreloadMediaSource.c((PreloadMediaSource) target);
                return;
            case 2:
                com.applovin.impl.f2_2.J((com.applovin.impl.f2_2) target);
                return;
            default:
                com.applovin.impl.z1_2.C((com.applovin.impl.z1_2) target);
                return;
        }
    }
}

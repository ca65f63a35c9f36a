/*
 * Runnable that makes one static call on the stored target, chosen by kind. Kinds 0 to 3 call
 * e84.c, q95.a, VastFullScreenAd.a and com.ironsource.lifecycle.b_2.b in that order, and any other
 * kind calls AdView.s.
 */
package app.dispatch;

import io.bidmachine.ads.networks.vast.VastFullScreenAd;
import io.bidmachine.rendering.ad.view.AdView;

import yads.e84;
import yads.q95;

public final class ReleaseRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * target must be of the type cast for its kind, or run throws ClassCastException.
     */
    public ReleaseRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                e84.c((e84) this.target);
                return;
            case 1:
                q95.a((q95) this.target);
                return;
            case 2:
                VastFullScreenAd.a((VastFullScreenAd) this.target);
                return;
            case 3:
                com.ironsource.lifecycle.b_2.b((com.ironsource.lifecycle.b_2) this.target);
                return;
            default:
                AdView.s((AdView) this.target);
        }
    }
}

/*
 * Stores a mediated native ad with its loader, tracker and options for an r93 implementation; it
 * only keeps them, taking them in a different order than the fields list.
 */
package app.dispatch;

import com.quarilin.ads.mediation.nativeads.MediatedNativeAd;

import yads.eo3;
import yads.jm3;
import yads.r93;

public final class NativeAdBinding implements r93 {
    public final eo3 loader;
    public final jm3 options;
    public final MediatedNativeAd nativeAd;
    public final yads.w7_2 tracker;

    public NativeAdBinding(MediatedNativeAd nativeAd, eo3 loader, yads.w7_2 tracker, jm3 options) {
        this.nativeAd = nativeAd;
        this.loader = loader;
        this.tracker = tracker;
        this.options = options;
    }
}

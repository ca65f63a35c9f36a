/*
 * Zero-argument function that acts on its captured target by kind. It makes one of two static
 * delegations, calls a DownloadHost's provider, or runs a wrapped Function0.
 */
package app.dispatch;

import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.unity3d.services.ads.offerwall.OfferwallEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import download.DownloadHost;

import yads.zl2;

public final class OfferwallActionThunk implements Function0 {
    public final int kind;
    public final Object target;

    public OfferwallActionThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return zl2.i((zl2) this.target);
            case 1:
                return WebViewAdPlayer.f((OfferwallEvent) this.target);
            case 2:
                return ((DownloadHost) this.target).provider.provide();
            // Any kind outside 0 to 2 lands here, so the target must then be a Function0; its
            // result is dropped and Unit returned.
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}

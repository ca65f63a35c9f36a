/*
 * Defers one of two two-argument static calls. Kind 0 gives ns5.b the ns5 and a video ad; any
 * other kind gives ServiceProvider.O a module and a services registry.
 */
package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import kotlin.jvm.functions.Function0;

import yads.ns5;

public final class VideoAdModuleCall implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public VideoAdModuleCall(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Both fields are cast only at call time, so a wrong pairing throws ClassCastException
        // here.
        switch (this.kind) {
            case 0:
                return ns5.b((ns5) this.first, (VideoAd) this.second);
            default:
                return ServiceProvider.O((UnityAdsModule) this.first, (ServicesRegistry) this.second);
        }
    }
}

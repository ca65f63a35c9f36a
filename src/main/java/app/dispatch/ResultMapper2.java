/*
 * Function1 that combines the captured target with its argument: kind 0 calls im2.b with a
 * Function0 target and a g8_2 value, and any other kind passes a WebViewAdPlayer target and
 * StorageEventInfo value to h.
 */
package app.dispatch;

/** One-argument function; what target holds depends on kind. */
public final class ResultMapper2 implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public ResultMapper2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return yads.im2.b((kotlin.jvm.functions.Function0)target, (yads.g8_2)value);
            default:
                return com.unity3d.ads.adplayer.WebViewAdPlayer.h((com.unity3d.ads.adplayer.WebViewAdPlayer)target, (com.unity3d.services.core.device.StorageEventInfo)value);
        }
    }
}

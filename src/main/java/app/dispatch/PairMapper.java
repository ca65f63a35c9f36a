package app.dispatch;

// import com.inmobi.media.Ll; (SDK internal, not in the build)

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import editor.models.EffectLayer;

// import yads.dd1; (SDK internal, not in the build)
// import yads.yh1; (SDK internal, not in the build)

/**
 * One-argument mapper chosen by kind; kind 2 and above read the "padY" float parameter from an
 * EffectLayer.
 */
public final class PairMapper implements Function1 {

    public final int kind;

    public PairMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (this.kind) {
            case 0:
                // return dd1.a((yh1) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return Ll.a((Pair) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                return ((EffectLayer) obj).getParameters().get("padY");
        }
    }
}

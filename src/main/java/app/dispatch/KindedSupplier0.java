package app.dispatch;

// import com.google.firebase.ai.type.SafetySetting; (SDK internal, not in the build)
// import com.inmobi.media.Qq; (SDK internal, not in the build)
// import com.ironsource.environment.thread.IronSourceThreadManager; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

import editor.models.FrameLayer;

// import yads.am2; (SDK internal, not in the build)

/**
 * Stateless supplier. Kind picks the value, and every kind above 3 falls to the last branch.
 */
public final class KindedSupplier0 implements Function0 {
    public final int kind;

    public KindedSupplier0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // return am2.j();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // A new wrapper is built on every call, so no two calls share a result.
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(FrameLayer.Companion.serializer());
            case 2:
                // return Qq.a();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 3:
                // return SafetySetting.Internal.a();
                throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
            default:
                // return IronSourceThreadManager.r();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}

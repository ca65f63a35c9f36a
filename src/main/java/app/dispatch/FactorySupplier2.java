package app.dispatch;

// import com.google.firebase.ai.type.LiveClientSetupMessage; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

// import yads.am2; (SDK internal, not in the build)

import app.remote.templates.MiniTemplate;

/**
 * Stateless factory. Kind 1 wraps the MiniTemplate serializer, and any kind above 2 builds a
 * LiveClientSetup.
 */
public final class FactorySupplier2 implements Function0 {
    public final int kind;

    public FactorySupplier2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // return am2.b();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(MiniTemplate.Companion.serializer());
            case 2:
                // return com.inmobi.media.P6_2.c();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // return LiveClientSetupMessage.Internal.LiveClientSetup.a();
                throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
        }
    }
}

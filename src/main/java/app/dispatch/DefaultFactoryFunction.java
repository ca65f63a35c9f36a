package app.dispatch;

// import com.google.firebase.ai.type.LiveClientSetupMessage; (SDK internal, not in the build)

import editor.models.DashboardCategory;

import kotlin.jvm.functions.Function0;

// import yads.am2; (SDK internal, not in the build)

/** Zero-argument factory; {@code kind} selects what it creates. */
public final class DefaultFactoryFunction implements Function0 {
    public final int kind;

    public DefaultFactoryFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int switchingField = this.kind;
switch (switchingField) {
    case 0:
        // return am2.e();
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    case 1:
        // A new instance is allocated on every call.
        return new kotlinx.serialization.internal.ArrayListSerializer<>(DashboardCategory.Companion.serializer());
    case 2:
        // return com.inmobi.media.P6_2.b();
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    case 3:
        // return LiveClientSetupMessage.Internal.LiveClientSetup.c();
        throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
    default:
        // The default branch always returns null, so callers must accept null.
        // androidx.compose.runtime.T_2 local = v2.a_2.a; (a static read the decompiler left; shrunk, not in the build)
        return null;
}
    }
}

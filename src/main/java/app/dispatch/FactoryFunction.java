package app.dispatch;

// import com.google.firebase.ai.type.LiveClientSetupMessage; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

// import yads.am2; (SDK internal, not in the build)

/** Zero-argument factory; {@code kind} selects what it creates. */
public final class FactoryFunction implements Function0 {
    public final int kind;

    public FactoryFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int switchingField = this.kind;
// Any kind outside 0 to 2, negatives included, builds the default. Case 1 allocates a new instance
// on every call.
switch (switchingField) {
    case 0:
        // return am2.a();
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    case 1:
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE));
    case 2:
        // return com.inmobi.media.P6_2.e();
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    default:
        // return LiveClientSetupMessage.Internal.LiveClientSetup.b();
        throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
}
    }
}

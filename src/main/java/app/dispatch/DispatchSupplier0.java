package app.dispatch;

// import com.google.firebase.ai.type.MultiSpeakerVoiceConfig; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

import editor.models.CutoutLayer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

// import yads.am2; (SDK internal, not in the build)

public final class DispatchSupplier0 implements Function0 {
    public final int kind;

    public DispatchSupplier0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // return am2.i();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // Builds a new serializer for a list of CutoutLayer on each call.
                return BuiltinSerializersKt.ListSerializer(CutoutLayer.Companion.serializer());
            case 2:
                // return MultiSpeakerVoiceConfig.Internal.a();
                throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
            default:
                // Unknown kinds return Unit instead of throwing.
                return kotlin.Unit.INSTANCE;
        }
    }
}

package editor.models;

// import com.google.firebase.ai.type.LiveSession; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 yields a new ArrayListSerializer built from the Audio serializer. Every other kind yields the
 * LiveSession tool response value.
 */
public final class ToolResponseSupplier implements Function0 {
    public final int kind;

    public ToolResponseSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(Audio.Companion.serializer());
            default:
                // return LiveSession.BidiGenerateContentToolResponseSetup.Internal.BidiGenerateContentToolResponse.a();
                throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
        }
    }
}

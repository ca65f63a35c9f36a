package editor.models;

// import com.google.firebase.ai.type.LiveSession; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

import app.models2.MediaItem2;

/**
 * Kind 0 yields a new ArrayListSerializer built from the MediaItem2 serializer. Every other kind yields the
 * LiveSession realtime input value.
 */
public final class RealtimeInputSupplier implements Function0 {
    public final int kind;

    public RealtimeInputSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(MediaItem2.Companion.serializer());
            default:
                // return LiveSession.BidiGenerateContentRealtimeInputSetup.Internal.BidiGenerateContentRealtimeInput.a();
                throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
        }
    }
}

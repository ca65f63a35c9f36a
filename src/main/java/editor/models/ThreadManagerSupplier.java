package editor.models;

// import com.google.firebase.ai.type.Schema; (SDK internal, not in the build)
// import com.ironsource.environment.thread.IronSourceThreadManager; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 wraps the GifLayer serializer and kind 1 comes from Schema. Every other kind yields
 * IronSourceThreadManager.t().
 */
public final class ThreadManagerSupplier implements Function0 {
    public final int kind;

    public ThreadManagerSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(GifLayer.Companion.serializer());
            case 1:
                // return Schema.InternalJsonNonNull.b();
                throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
            default:
                // return IronSourceThreadManager.t();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}

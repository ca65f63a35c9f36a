package editor.models;

// import com.google.firebase.ai.type.Schema; (SDK internal, not in the build)
// import com.ironsource.environment.thread.IronSourceThreadManager; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

import app.models2.AiPrompt;

/**
 * Kind 0 wraps the AiPrompt serializer and kind 1 comes from Schema. Every other kind yields
 * IronSourceThreadManager.s().
 */
public final class ThreadPoolSupplier implements Function0 {
public final int kind;

public ThreadPoolSupplier(int i) {
this.kind = i;
}

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(AiPrompt.Companion.serializer());
            case 1:
                // return Schema.InternalJsonNonNull.d();
                throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
            default:
                // return IronSourceThreadManager.s();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}

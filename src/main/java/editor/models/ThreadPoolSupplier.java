package editor.models;

import com.google.firebase.ai.type.Schema;
import com.ironsource.environment.thread.IronSourceThreadManager;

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
                return new nf.f_2<>(AiPrompt.AiPromptSerializer.INSTANCE);
            case 1:
                return Schema.InternalJsonNonNull.d();
            default:
                return IronSourceThreadManager.s();
        }
    }
}

package app.dispatch;

import kotlin.jvm.functions.Function0;

/** Picks by {@code kind} which factory call supplies the result. */
public final class SwitchResponseSupplier implements Function0 {
    public final int kind;

    public SwitchResponseSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 uses po0.h; any other kind builds a function response through its static factory.
        switch (kind) {
            case 0: return yads.po0.h();
            default: return com.google.firebase.ai.type.FunctionResponsePart.Internal.FunctionResponse.a();
        }
    }
}

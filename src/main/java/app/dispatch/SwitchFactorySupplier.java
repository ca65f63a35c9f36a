package app.dispatch;

import kotlin.jvm.functions.Function0;

/** Picks by {@code kind} which factory call or new serializer supplies the result. */
public final class SwitchFactorySupplier implements Function0 {
    public final int kind;

    public SwitchFactorySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 1 and 2 build a new serializer on every call; the other kinds return whatever
        // their factory call gives.
        switch (kind) {
            case 0: return yads.am2.h();
            case 1: {
                nf.T0_2 elementSerializer = nf.T0_2.a;
                return new nf.f_2<>(elementSerializer);
            }
            case 2: {
                nf.T0_2 keySerializer = nf.T0_2.a;
                nf.N_2 valueSerializer = nf.N_2.a;
                return new editor.models.JsonMapSerializer(valueSerializer);
            }
            case 3: return com.google.firebase.ai.type.LiveServerToolCallCancellation.Internal.a();
            default: return com.ironsource.b3_2.e();
        }
    }
}

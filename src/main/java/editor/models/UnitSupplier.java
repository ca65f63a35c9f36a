package editor.models;

import com.google.firebase.ai.type.Schema;
import com.ironsource.environment.thread.IronSourceThreadManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nf.T0_2;

/**
 * Kind 0 builds the handler from the nf.N_2 serializer alone. Kinds 1 and 2 delegate elsewhere,
 * and any other kind yields Unit.
 */
public final class UnitSupplier implements Function0 {
public final int kind;

public UnitSupplier(int i) {
this.kind = i;
}

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                T0_2 baseSerializer = T0_2.a;
                nf.N_2 elementSerializer = nf.N_2.a;
                return new PaidEventHandler<>(elementSerializer);
            case 1:
                return Schema.InternalJsonNonNull.a();
            case 2:
                return IronSourceThreadManager.u();
            default:
                return Unit.INSTANCE;
        }
    }
}

package app.language.selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizeChangeConsumer implements Function1 {
    public final int kind;

    public SizeChangeConsumer(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Both kinds return Unit. Kind 0 also unboxes the value, so a null argument throws.
        if (this.kind != 0) {
            return Unit.INSTANCE;
        }
        ((Long) value).longValue();
        return Unit.INSTANCE;
    }
}

package editor.models;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * Yields Unit.
 */
public final class UnitSupplier implements Function0<Unit> {
public final int kind;

public UnitSupplier(int i) {
this.kind = i;
}

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            // Kinds 0 to 2 were library and SDK lambdas merged into this class; no caller builds
            // them.
            default:
                return Unit.INSTANCE;
        }
    }
}

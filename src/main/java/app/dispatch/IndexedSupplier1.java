/*
 * Supplies a value by kind: kind 0 always throws, kind 1 builds a serializer for lists of strings,
 * and any other kind returns Unit.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.rd0; (SDK internal, not in the build)

public final class IndexedSupplier1 implements Function0 {
    public final int kind;

    public IndexedSupplier1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // return rd0.m();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // A new ListSerializer of String is built on every call rather than kept.
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(
                        kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE));
            default:
                return Unit.INSTANCE;
        }
    }
}

/*
 * Function0 whose kind picks what is supplied. Every kind except 0 returns a kotlinx.serialization
 * serializer for a list of CategoryItem values.
 */
package app.dispatch;

import app.models.CategoryItem;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

// import yads.rd0; (SDK internal, not in the build)

public final class DispatchSupplier2 implements Function0 {
    public final int kind;

    public DispatchSupplier2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // return rd0.c();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // A new list serializer is built on each invoke from the element serializer of the
                // CategoryItem companion.
                return BuiltinSerializersKt.ListSerializer(CategoryItem.Companion.serializer());
        }
    }
}

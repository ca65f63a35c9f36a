package app.dispatch;

import app.models.CategoryItem;

import kotlin.jvm.functions.Function0;

import serializers.ListSerializer;

import yads.rd0;

public final class DispatchSupplier2 implements Function0 {
    public final int kind;

    public DispatchSupplier2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return rd0.c();
            default:
                // Builds a new serializer for a list of CategoryItem on every call. Nothing is
                // cached.
                return new ListSerializer<>(CategoryItem.CategoryItemSerializer.INSTANCE);
        }
    }
}

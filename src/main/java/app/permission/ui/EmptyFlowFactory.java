package app.permission.ui;

import app.models.RecentItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;

public final class EmptyFlowFactory implements Function0 {
    public final int kind;

    public EmptyFlowFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only kind 0 yields Unit; every other kind builds a fresh recent-item list serializer.
        return this.kind == 0 ? Unit.INSTANCE : new ArrayListSerializer(RecentItem.Companion.serializer());
    }
}

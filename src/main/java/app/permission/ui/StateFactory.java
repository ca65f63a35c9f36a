package app.permission.ui;

import androidx.compose.runtime.SnapshotStateKt;

import app.models.FontCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;

public final class StateFactory implements Function0 {
    public final int kind;

    public StateFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        // Kind 0 yields mutableStateOf(FALSE), kind 1 a font list serializer, and any other kind Unit.
        return i != 0 ? i != 1 ? Unit.INSTANCE : new ArrayListSerializer(FontCategory.Font.Companion.serializer()) : SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}

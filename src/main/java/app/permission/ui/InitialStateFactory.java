package app.permission.ui;

import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import app.models.FontCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;

public final class InitialStateFactory implements Function0 {
    public final int kind;

    public InitialStateFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each kind from 0 to 3 yields a different value: mutableStateOf(FALSE), a font category
        // list serializer, a zero long state, or the ad SDK's i3_2.b() (not in the build). Other
        // kinds yield Unit.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return Unit.INSTANCE;
                    }
                    throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
                }
                return SnapshotLongStateKt.mutableLongStateOf(0L);
            }
            return new ArrayListSerializer(FontCategory.Companion.serializer());
        }
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}

package app.language.selection;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class NullableFlagFactory implements Function0 {
    public final String name;
    public final int mode;

    public NullableFlagFactory(int mode, String name) {
        this.mode = mode;
        this.name = name;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        String str = this.name;
        // Mode 2 is always true, and mode 1 is true only when name is null; other modes give
        // false.
        return SnapshotStateKt.mutableStateOf(Boolean.valueOf(i == 2 || (i == 1 && str == null)), SnapshotStateKt.structuralEqualityPolicy());
    }
}

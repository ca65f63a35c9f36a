package app.language.selection;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class NullableFlagState implements Function0 {
    public final String name;
    public final int mode;

    public NullableFlagState(int mode, String name) {
        this.mode = mode;
        this.name = name;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        String str = this.name;
        // True when mode is 2, or when mode is 1 and name is null; other modes give false.
        return SnapshotStateKt.mutableStateOf(Boolean.valueOf(i == 2 || (i == 1 && str == null)), SnapshotStateKt.structuralEqualityPolicy());
    }
}

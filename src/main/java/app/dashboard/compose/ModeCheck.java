/*
 * Initializer that returns a new mutable state with structural equality, holding true when mode is
 * 2, or when mode is 1 and detail is null. For example, mode 1 with detail "x" gives false.
 */
package app.dashboard.compose;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class ModeCheck implements Function0 {
    public final int mode;
    public final String detail;

    public ModeCheck(int mode, String detail) {
        this.mode = mode;
        this.detail = detail;
    }

    @Override
    public final Object invoke() {
        boolean z;
        int i = this.mode;
        if (i != 2 && (i != 1 || this.detail != null)) {
            z = false;
        } else {
            z = true;
        }
        return SnapshotStateKt.mutableStateOf(z, SnapshotStateKt.structuralEqualityPolicy());
    }
}

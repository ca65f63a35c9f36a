/*
 * Same initializer logic as ModeCheck written as one expression, so both return equal values for
 * every mode and detail. Each invoke creates a new state object, and mode 0 yields false whatever
 * the detail.
 */
package app.dashboard.compose;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

// Comparison: mode == 2 || (mode == 1 && detail == null)
public final class ModeCheckAlt implements Function0 {
    public final int mode;
    public final String detail;

    public ModeCheckAlt(int mode, String detail) {
        this.mode = mode;
        this.detail = detail;
    }

    @Override
    public final Object invoke() {
        boolean result = (mode == 2) || ((mode == 1) && (detail == null));
        return SnapshotStateKt.mutableStateOf(result, SnapshotStateKt.structuralEqualityPolicy());
    }
}

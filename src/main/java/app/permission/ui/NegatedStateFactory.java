package app.permission.ui;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class NegatedStateFactory implements Function0 {
    public final boolean negated;

    public NegatedStateFactory(boolean negated) {
        this.negated = negated;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The stored flag is inverted first, so true yields mutableStateOf(false).
        return SnapshotStateKt.mutableStateOf(!this.negated, SnapshotStateKt.structuralEqualityPolicy());
    }
}

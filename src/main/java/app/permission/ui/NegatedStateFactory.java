package app.permission.ui;

import androidx.compose.runtime.A1_2;

import kotlin.jvm.functions.Function0;

public final class NegatedStateFactory implements Function0 {
    public final boolean negated;

    public NegatedStateFactory(boolean negated) {
        this.negated = negated;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The stored flag is inverted first, so true yields A1_2.h(false).
        return A1_2.h(!this.negated);
    }
}

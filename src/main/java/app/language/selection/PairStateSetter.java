package app.language.selection;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PairStateSetter implements Function0 {
    public final MutableState first;
    public final MutableState second;

    public PairStateSetter(MutableState first, MutableState second) {
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both states get TRUE, first before second; calling again leaves them TRUE.
        Boolean shown = Boolean.TRUE;
        this.first.setValue(shown);
        this.second.setValue(shown);
        return Unit.INSTANCE;
    }
}

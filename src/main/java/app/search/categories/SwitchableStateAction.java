package app.search.categories;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableStateAction implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchableStateAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        // Kind 0 returns getLayoutInfo() of a LazyListState target. Any other kind sets a boolean state to
        // false and returns Unit.
        switch (i) {
            case 0:
                return ((LazyListState) obj).getLayoutInfo();
            default:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

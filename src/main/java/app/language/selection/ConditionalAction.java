package app.language.selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final boolean disabled;
    public final Function0 onClick;

    public ConditionalAction(boolean disabled, Function0 onClick) {
        this.disabled = disabled;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // onClick runs only when the flag passed as disabled is true.
        if (this.disabled) {
            this.onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Function0 that runs action and returns Unit. Both kind branches do the same, so kind does not
 * change behaviour, and action's own return value is always dropped.
 */
package app.search.categories;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableCallback implements Function0 {
    public final int kind;
    public final Function0 action;

    public SwitchableCallback(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Function0 function0 = this.action;
        switch (i) {
            case 0:
                function0.invoke();
                return Unit.INSTANCE;
            default:
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Calls the captured action once per invoke and returns Unit. Kind 0 and every other kind run the
 * same code, so kind never changes what happens.
 */
package app.clips.category;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DoubleInvokeAction implements Function0 {

    public final /* synthetic */ int kind;
    public final /* synthetic */ Function0 action;

    public DoubleInvokeAction(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}

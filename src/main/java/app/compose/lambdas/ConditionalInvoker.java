/*
 * Runs a stored zero-argument action and always returns Unit. Mode 0 skips the call when the
 * action is null. Any other mode calls it directly, so a null action there throws
 * NullPointerException.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvoker implements Function0 {
    public final int mode;
    public final Function0 action;

    public ConditionalInvoker(int i, Function0 function0) {
        this.mode = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0 function0;
        switch (this.mode) {
            // Mode 0 is the only branch with a null check. With a null action it reaches Unit
            // without calling anything.
            case 0:
                function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            default:
                function0 = this.action;
                function0.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Click action that passes the fixed value, boxed as an Integer, to exportCrop each time it is
 * invoked, and returns Unit. It holds no state of its own.
 */
package app.compress;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntSelectAction implements Function0 {
    public final Function1 exportCrop;
    public final int value;

    public IntSelectAction(int value, Function1 function1) {
        this.exportCrop = function1;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Integer valueOf = this.value;
        Function1 function1 = this.exportCrop;
        function1.invoke(valueOf);
        return Unit.INSTANCE;
    }
}

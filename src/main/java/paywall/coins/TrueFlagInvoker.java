/*
 * Forwards each call to the wrapped Function2, with the Boolean replaced by TRUE and the Integer
 * passed through.
 */
package paywall.coins;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrueFlagInvoker implements Function2 {
    public final Function2 function;

    public TrueFlagInvoker(Function2 function2) {
        this.function = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        // Both arguments are unboxed first, so a null in either one throws NullPointerException
        // before forwarding.
        Integer num = (Integer) obj2;
        num.intValue();
        this.function.invoke(Boolean.TRUE, num);
        return Unit.INSTANCE;
    }
}

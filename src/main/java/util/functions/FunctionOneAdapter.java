/*
 * Adapts a Kotlin `Function0` to `Function1`: `invoke` ignores its argument and returns whatever
 * the captured `Function0` returns.
 */
package util.functions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class FunctionOneAdapter implements Function1 {

    public final Function0 source;

    public FunctionOneAdapter(Function0 function0) {
        super();
        source = function0;
    }

    @Override
    public Object invoke(Object obj) {
        return source.invoke();
    }
}

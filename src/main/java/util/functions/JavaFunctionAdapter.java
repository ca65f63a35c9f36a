/*
 * Exposes a `FunctionOneAdapter` as a `java.util.function.Function`. Its argument is ignored.
 */
package util.functions;

import java.util.function.Function;

public class JavaFunctionAdapter implements Function {

    public final FunctionOneAdapter wrapped;

    public JavaFunctionAdapter(FunctionOneAdapter functionOneAdapter) {
        super();
        wrapped = functionOneAdapter;
    }

    @Override
    public Object apply(Object obj) {
        // Reaches through to the adapter's `source` `Function0` directly, skipping the adapter's
        // own `invoke`.
        return wrapped.source.invoke();
    }
}

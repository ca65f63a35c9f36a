/*
 * Ignores its argument and returns null on every call.
 */
package ui.lazy.layout;

import kotlin.jvm.functions.Function1;

public class NullReturnLambda implements Function1 {

    @Override
    public Object invoke(Object obj) {
        return null;
    }
}

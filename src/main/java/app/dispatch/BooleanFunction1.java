/*
 * Turns one of three static boolean tests into a one-argument Kotlin function chosen by kind, and
 * boxes the result as a Boolean.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.ci1;
import yads.dp0;
import yads.i41;
import yads.od1;

public final class BooleanFunction1 implements Function1 {
    public final int kind;

    public BooleanFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        boolean result;
        // Kind 0 needs a dp0 input, and any kind other than 0 or 1 takes the default test.
        switch (this.kind) {
            case 0:
                result = ci1.b((dp0) input);
                break;
            case 1:
                result = i41.a(input);
                break;
            default:
                result = od1.a(input);
                break;
        }
        return Boolean.valueOf(result);
    }
}

/*
 * Maps each e80 given to invoke through mr2.a and returns the result.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.e80;
import yads.mr2;

public final class ResultMapper implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        return mr2.a((e80) obj);
    }
}

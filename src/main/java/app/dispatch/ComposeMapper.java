/*
 * Function1 that hands each item, cast to ii2, to sd1.a together with the stored mapper and source
 * callback, and returns its result.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.ii2;
import yads.p03;
import yads.s03;
import yads.sd1;

public final class ComposeMapper implements Function1 {
    public final Function1 mapper;
    public final p03 sourceCallback;

    public ComposeMapper(Function1 mapper, s03 sourceCallback) {
        this.mapper = mapper;
        // The s03 argument is stored in a p03 field.
        this.sourceCallback = sourceCallback;
    }

    @Override
    public final Object invoke(Object item) {
        return sd1.a(mapper, sourceCallback, (ii2) item);
    }
}

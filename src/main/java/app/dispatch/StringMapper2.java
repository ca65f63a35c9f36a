/*
 * Maps a string argument through a static helper. Arguments that are not strings fail the cast.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.wy0;

public final class StringMapper2 implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return wy0.a((String) value);
    }
}

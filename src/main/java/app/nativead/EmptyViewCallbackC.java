/*
 * Ignores its argument and returns Unit.INSTANCE; a non-View argument throws ClassCastException at
 * the cast.
 */
package app.nativead;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmptyViewCallbackC implements Function1 {
    @Override
    public final Object invoke(Object viewArg) {
        View view = (View) viewArg;
        return Unit.INSTANCE;
    }
}

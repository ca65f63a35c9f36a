/*
 * Returns Unit.INSTANCE without touching the view; null passes the cast, while a non-View throws
 * ClassCastException.
 */
package app.nativead;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmptyViewCallbackD implements Function1 {
    @Override
    public final Object invoke(Object viewArg) {
        View view = (View) viewArg;
        return Unit.INSTANCE;
    }
}

package app.nativead;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes a View and does nothing.
 */
public final class EmptyViewCallbackA implements Function1<View, Unit> {
    @Override
    public final Unit invoke(View view) {
        return Unit.INSTANCE;
    }
}

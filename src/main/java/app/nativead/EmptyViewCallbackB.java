/*
 * Fills a View callback slot with no effect; invoke returns Unit.INSTANCE for any view, even null.
 */
package app.nativead;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Does nothing with the View.
 */
public final class EmptyViewCallbackB implements Function1<View, Unit> {
    @Override
    public final Unit invoke(View view) {
        return Unit.INSTANCE;
    }
}

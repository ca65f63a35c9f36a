/*
 * Supplies a default chosen by kind: 0 and 1 give Unit, and every other kind gives the
 * EmptyActions instance.
 */
package app.talnedor.ui2;

import app.common.EmptyActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class DefaultActionProvider implements Function0 {
    public final int kind;

    public DefaultActionProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            // Negative kinds land here as well.
            default:
                return EmptyActions.INSTANCE;
        }
    }
}

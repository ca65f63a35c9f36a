/*
 * Runs the wrapped no-argument callback only when the enabled flag given at construction is true;
 * either way it returns Unit.
 */
package app.dashboard.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {

    public final Function0 action;
    public final boolean enabled;

    public ConditionalAction(boolean enabled, Function0 action) {
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (enabled) action.invoke();
        return Unit.INSTANCE;
    }
}

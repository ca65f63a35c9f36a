/*
 * Adapts a Function1 to Function0 by fixing its argument: each invoke calls action with the same
 * ThemeMode captured at construction and returns Unit.
 */
package app.theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RunWithItemAltAction implements Function0 {
    public final Function1 action;
    public final ThemeMode item;

    public RunWithItemAltAction(Function1 function1, ThemeMode themeMode) {
        this.action = function1;
        this.item = themeMode;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.item);
        return Unit.INSTANCE;
    }
}

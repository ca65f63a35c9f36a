/*
 * Binds a ThemeMode to a one-argument callback so it can serve as a no-argument action; invoke
 * passes the stored mode and discards the callback's result.
 */
package app.theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RunWithItemAction implements Function0 {
    public final Function1 action;
    public final ThemeMode item;

    public RunWithItemAction(Function1 function1, ThemeMode themeMode) {
        this.action = function1;
        this.item = themeMode;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.item);
        return Unit.INSTANCE;
    }
}

/*
 * Forwards a checked Boolean to callback as an ExportCallback, but only while enabled is true.
 * When disabled, the input is read and dropped. A null obj throws on unboxing even when disabled,
 * because the unboxing comes before the check.
 */
package app.compress;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConditionalCallback implements Function1 {
    public final boolean enabled;
    public final Function1 callback;

    public ConditionalCallback(boolean enabled, Function1 function1) {
        this.enabled = enabled;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean checked = ((Boolean) obj).booleanValue();
        if (this.enabled) {
            ExportCallback cb = new ExportCallback(checked);
            Function1 function1 = this.callback;
            function1.invoke(cb);
        }
        return Unit.INSTANCE;
    }
}

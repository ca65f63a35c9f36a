/*
 * Adapts MediaPermissionDialog to a two-argument composable function. invoke casts its first
 * argument to Composer, unboxes the second as an Integer, and calls the dialog with the stored
 * callback and the flags fixed at construction, returning Unit. The Integer argument itself is not
 * passed on.
 */
package app.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentWrapper implements Function2 {
    public final Function1 callback;
    public final int flags;

    public ComposableContentWrapper(int flags, Function1 callback) {
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The value given to updateChangedFlags always has bit 0 set: flags | 1, so flags 6 becomes 7.
        PermissionDialogsKt.MediaPermissionDialog(this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Adapts MicrophonePermissionDialog to a two-argument composable function. invoke casts its first
 * argument to Composer and passes the stored callback to the dialog, returning Unit. The second
 * argument must be an Integer because it is unboxed, yet its value never reaches the dialog.
 */
package app.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableActionWrapper implements Function2 {
    public final Function1 callback;

    public ComposableActionWrapper(int changed, Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The constructor's changed argument is never stored, so updateChangedFlags always receives 1 whatever
        // the caller passed.
        PermissionDialogsKt.MicrophonePermissionDialog(this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

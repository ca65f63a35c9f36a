/*
 * Adapts GifComposablesKt.showDismissableDialog to a Function2: the constructor captures a Context
 * and a completion callback, and each invoke hands both, with the current Composer, to the dialog
 * composable and returns Unit.
 */
package app.compose.lambdas;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContextCallbackLambda implements Function2 {
    public final Context context;
    /**
     * Forwarded untouched; this class never invokes it, so when it runs is up to
     * showDismissableDialog.
     */
    public final Function0 onDone;

    /**
     * flag is not stored. invoke always passes 0x31 (49) through updateChangedFlags rather than the changed
     * argument.
     */
    public ContextCallbackLambda(Context context, Function0 onDone, int flag) {
        this.context = context;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(0x31);
        GifComposablesKt.showDismissableDialog(context, onDone, c, i);
        return Unit.INSTANCE;
    }
}

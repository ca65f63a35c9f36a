/*
 * Replays LoopRegistry.Content with the captured context, content, label and action each time it
 * is invoked with a Composer.
 */
package app.nativead;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContextLabelActionLambda implements Function2 {
    public final Context context;
    public final Modifier content;
    public final String label;
    public final Function0 action;

    /**
     * The flags argument is not stored, so only the four captured values reach Content.
     */
    public ContextLabelActionLambda(Context context, Modifier content, String label, Function0 action, int flags) {
        this.context = context;
        this.content = content;
        this.label = label;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming Integer is not used. Content always receives RecomposeScopeImplKt.updateChangedFlags(385), not the 433 used
        // by the similar lambdas.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(385);
        // Content takes the four captured values in constructor order, followed by the composer
        // and the flags value.
        LoopRegistry.Content(this.context, this.content, this.label, this.action, composer, changedInstance);
        return Unit.INSTANCE;
    }
}

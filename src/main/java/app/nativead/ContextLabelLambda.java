/*
 * Replays NativeAdPanel.Content with the captured context, content, label and action whenever it
 * is invoked with a Composer.
 */
package app.nativead;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContextLabelLambda implements Function2 {
    public final Context context;
    public final Modifier content;
    public final String label;
    public final Function0 action;

    /**
     * flags is dropped here, and nothing about it survives into invoke.
     */
    public ContextLabelLambda(Context context, Modifier content, String label, Function0 action, int flags) {
        this.context = context;
        this.content = content;
        this.label = label;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The Integer that was passed in is ignored. Content always receives RecomposeScopeImplKt.updateChangedFlags(433).
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(433);
        // The order is context, content, label, action, composer, flags, matching the
        // constructor's first four parameters.
        NativeAdPanel.Content(this.context, this.content, this.label, this.action, composer, changedInstance);
        return Unit.INSTANCE;
    }
}

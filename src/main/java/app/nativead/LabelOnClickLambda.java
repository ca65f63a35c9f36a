/*
 * Replays AdFallbackComposables.showAdWithFallback with the captured content, label and action on
 * each invoke with a Composer.
 */
package app.nativead;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelOnClickLambda implements Function2 {
    public final Modifier content;
    public final String label;
    public final Function0 action;

    /**
     * flags is taken but never stored, so it cannot affect invoke.
     */
    public LabelOnClickLambda(Modifier content, String label, Function0 action, int flags) {
        this.content = content;
        this.label = label;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The Integer argument is discarded. RecomposeScopeImplKt.updateChangedFlags(433) is passed every time.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(433);
        // The order is content, label, action, then the composer and the fixed flags value.
        AdFallbackComposables.showAdWithFallback(this.content, this.label, this.action, composer, changedInstance);
        return Unit.INSTANCE;
    }
}

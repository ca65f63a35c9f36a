/*
 * On each invoke, forwards content, context, label and action to
 * NativeAdWithStateKt.NativeAdWithState, along with the given Composer, a fixed flags value and
 * the captured style.
 */
package app.nativead;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls NativeAdWithState again with the captured values plus a style int.
 */
public final class StyledActionLambda implements Function2 {
    public final Modifier content;
    public final Context context;
    public final String label;
    public final Function0 action;
    public final int style;

    /**
     * flags is dropped while style is kept. Both are ints, so passing them in the wrong order
     * compiles and silently changes the style.
     */
    public StyledActionLambda(Modifier content, Context context, String label, Function0 action, int flags, int style) {
        this.content = content;
        this.context = context;
        this.label = label;
        this.action = action;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The fixed RecomposeScopeImplKt.updateChangedFlags(3457) is passed instead of the incoming Integer.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(3457);
        // style comes last, after the composer and the flags value.
        NativeAdWithStateKt.NativeAdWithState(this.content, this.context, this.label, this.action, composer, changedInstance, this.style);
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda that calls ProvideContent again with the stored flag and content, using fixed
 * changed flags and a zero final argument.
 */
package app.ui.theme;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * The third constructor argument is not stored. invoke passes RecomposeScopeImplKt.updateChangedFlags(49) every time, whatever int
 * it receives.
 */
public final class FlaggedComposableContent implements Function2 {
    public final boolean flag;
    public final ComposableLambda content;

    public FlaggedComposableContent(boolean z, ComposableLambda composableLambda, int i) {
        this.flag = z;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        // The Function2 cast hands the ComposableLambda to ProvideContent as its content slot.
        ContentProviderKt.ProvideContent(this.flag, (Function2) this.content, composer, changed, 0);
        return Unit.INSTANCE;
    }
}

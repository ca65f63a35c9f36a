package app.ui.theme;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.v_2;

/**
 * The third constructor argument is not stored. invoke passes RecomposeScopeImplKt.updateChangedFlags(49) every time, whatever int
 * it receives.
 */
public final class FlaggedComposableContent implements Function2 {
    public final boolean flag;
    public final v_2 content;

    public FlaggedComposableContent(boolean z, v_2 composableLambda, int i) {
        this.flag = z;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        ContentProvider.ProvideContent(this.flag, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}

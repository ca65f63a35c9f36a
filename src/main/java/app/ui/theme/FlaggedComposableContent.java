package app.ui.theme;

import androidx.compose.runtime.R0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.v_2;

/**
 * The third constructor argument is not stored. invoke passes R0_2.a(49) every time, whatever int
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
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).intValue();
        int changed = R0_2.a(49);
        ContentProvider.ProvideContent(this.flag, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}

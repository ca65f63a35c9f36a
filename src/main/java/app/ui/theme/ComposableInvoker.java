package app.ui.theme;

import androidx.compose.runtime.R0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The incoming int is unboxed and then dropped, so it never affects what gets installed.
 */
public final class ComposableInvoker implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).intValue();
        ViewEffect.installViewEffect(composer, R0_2.a(1));
        return Unit.INSTANCE;
    }
}

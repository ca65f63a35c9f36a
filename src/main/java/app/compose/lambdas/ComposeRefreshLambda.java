package app.compose.lambdas;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRefreshLambda implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        m_2 c = (m_2) composer;
        ((Integer) changed).intValue();
        // The changed value is ignored, and showMessageText always receives R0_2.a(1).
        GifComposablesKt.showMessageText(c, R0_2.a(1));
        return Unit.INSTANCE;
    }
}

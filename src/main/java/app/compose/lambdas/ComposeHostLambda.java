package app.compose.lambdas;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeHostLambda implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        m_2 c = (m_2) composer;
        ((Integer) changed).intValue();
        // The incoming changed value is unboxed but ignored, and showTitleText always receives
        // R0_2.a(1).
        GifComposablesKt.showTitleText(c, R0_2.a(1));
        return Unit.INSTANCE;
    }
}

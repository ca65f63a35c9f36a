package app.compose.lambdas;

import androidx.compose.runtime.R0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds no state. The incoming flag word is unboxed, and a NullPointerException is thrown if it is
 * null. R0_2.a(1) is what reaches showMessageText.
 */
public final class ScreenPreviewContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).intValue();
        int a = R0_2.a(1);
        GifComposablesKt.showMessageText(composable, a);
        return Unit.a;
    }
}

package app.compose.lambdas;

import androidx.compose.runtime.R0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The incoming flag word is only unboxed. showRepeatingGif receives the stored value and
 * R0_2.a(1).
 */
public final class IntParamContent implements Function2 {
    public final int value;

    public IntParamContent(int i, int i2) {
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).intValue();
        int a = R0_2.a(1);
        GifComposablesKt.showRepeatingGif(this.value, composable, a);
        return Unit.a;
    }
}

package app.compose.lambdas;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedColorLambda implements Function2 {
    public final float offset;
    public final long colorValue;

    /**
     * offsetFlag is accepted but never stored, so only offset and colorValue reach Placeholder.
     */
    public SizedColorLambda(long colorValue, int offsetFlag, float offset) {
        this.offset = offset;
        this.colorValue = colorValue;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        m_2 c = (m_2) composer;
        ((Integer) changed).intValue();
        int i = R0_2.a(1);
        GifComposablesKt.Placeholder(offset, i, colorValue, c);
        return Unit.INSTANCE;
    }
}

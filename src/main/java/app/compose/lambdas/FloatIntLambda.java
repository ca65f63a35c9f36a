package app.compose.lambdas;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatIntLambda implements Function2 {
    public final float size;
    public final int changedFlags;

    public FloatIntLambda(float size, int changedFlags) {
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        m_2 c = (m_2) composer;
        ((Integer) changed).intValue();
        // Bit 0 is forced on. For example, changedFlags 6 becomes 7 before going through R0_2.a.
        int i = R0_2.a(changedFlags | 1);
        GifComposablesKt.VerticalSpacer(size, c, i);
        return Unit.INSTANCE;
    }
}

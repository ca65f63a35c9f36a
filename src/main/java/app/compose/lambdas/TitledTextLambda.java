package app.compose.lambdas;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledTextLambda implements Function2 {
    public final String title;
    public final w0.l_2 modifier;

    /**
     * flag is not stored. invoke passes the fixed 0b110001 (49) through R0_2.a, not the changed
     * argument.
     */
    public TitledTextLambda(int flag, String title, w0.l_2 modifier) {
        this.title = title;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        m_2 c = (m_2) composer;
        ((Integer) changed).intValue();
        GifComposablesKt.showGifImage(R0_2.a(0b110001), c, title, modifier);
        return Unit.INSTANCE;
    }
}

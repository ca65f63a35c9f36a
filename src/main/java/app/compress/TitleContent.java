package app.compress;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2 {
    public final String text;

    public TitleContent(String str, int flags) {
        this.text = str;
    }

    /**
     * Renders SubsectionTitle with the captured text. The flags are always R0_2.a(1).
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        CompressVideoScreenKt.SubsectionTitle(this.text, composer, R0_2.a(1));
        return Unit.INSTANCE;
    }
}

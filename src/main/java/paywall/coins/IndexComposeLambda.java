package paywall.coins;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders the hint row for index. The second constructor int is dropped.
 */
public final class IndexComposeLambda implements Function2 {
    public final int index;

    public IndexComposeLambda(int i, int i2) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Integer) obj2).getClass();
        int flags = R0_2.a(1);
        CoinsHintRow.renderHints(this.index, composer, flags);
        return Unit.INSTANCE;
    }
}

/*
 * Compose entry that draws CoinsHintRow.renderHints for a fixed index, using the caller's Composer
 * and flags derived from the constant 1.
 */
package paywall.coins;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexComposeLambda implements Function2 {
    public final int index;

    public IndexComposeLambda(int i, int i2) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The index is set at construction, so every recomposition renders the same hints.
        CoinsHintRow.renderHints(this.index, composer, flags);
        return Unit.INSTANCE;
    }
}

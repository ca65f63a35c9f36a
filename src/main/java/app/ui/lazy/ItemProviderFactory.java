/*
 * Builds a new N.E_2 on every call from the values currently in itemContent and itemKey and a
 * fresh itemCount result, so later changes show up in the next call.
 */
package app.ui.lazy;

import N.E_2;

import androidx.compose.runtime.s0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ItemProviderFactory implements Function0 {
    public final s0_2 itemContent;
    public final s0_2 itemKey;
    public final Function0 itemCount;

    public ItemProviderFactory(s0_2 itemContent, s0_2 itemKey, Function0 itemCount) {
        this.itemContent = itemContent;
        this.itemKey = itemKey;
        this.itemCount = itemCount;
    }

    @Override
    public final Object invoke() {
        // Wrong types in the holders, such as a count that is not a Number, fail here with
        // ClassCastException.
        return new E_2((Function4) this.itemContent.getValue(), (Function1) this.itemKey.getValue(), ((Number) this.itemCount.invoke()).intValue());
    }
}

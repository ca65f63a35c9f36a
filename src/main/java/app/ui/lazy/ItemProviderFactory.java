package app.ui.lazy;

import N.E_2;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ItemProviderFactory implements Function0 {
    public final MutableState itemContent;
    public final MutableState itemKey;
    public final Function0 itemCount;

    public ItemProviderFactory(MutableState itemContent, MutableState itemKey, Function0 itemCount) {
        this.itemContent = itemContent;
        this.itemKey = itemKey;
        this.itemCount = itemCount;
    }

    @Override
    public final Object invoke() {
        // Every call reads both state values and invokes itemCount, so each E_2 gets the current
        // values. itemCount must return a Number.
        return new E_2((Function4) this.itemContent.getValue(), (Function1) this.itemKey.getValue(), ((Number) this.itemCount.invoke()).intValue());
    }
}

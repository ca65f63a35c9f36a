package app.ui.lazy;

import androidx.compose.foundation.pager.PagerStateKt;

import kotlin.jvm.functions.Function0;

public final class ColumnStateFactory implements Function0 {
    public final int count;
    public final Function0 sizeProvider;

    public ColumnStateFactory(int i, Function0 sizeProvider) {
        this.count = i;
        this.sizeProvider = sizeProvider;
    }

    @Override
    public final Object invoke() {
        // Every call builds a new pager state from the captured count, 0.0f and sizeProvider.
        return PagerStateKt.PagerState(this.count, 0.0f, this.sizeProvider);
    }
}

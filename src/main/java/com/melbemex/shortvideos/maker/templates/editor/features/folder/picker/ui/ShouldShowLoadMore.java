package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ShouldShowLoadMore implements Function0 {
    public final M.c0_2 listState;
    public final androidx.compose.runtime.s0_2 threshold;
    public final androidx.compose.runtime.s0_2 isRefreshing;
    public final androidx.compose.runtime.s0_2 isLoadingMore;

    public ShouldShowLoadMore(M.c0_2 gridState, androidx.compose.runtime.s0_2 threshold, androidx.compose.runtime.s0_2 isRefreshing,
            androidx.compose.runtime.s0_2 isLoadingMore) {
        this.listState = gridState;
        this.threshold = threshold;
        this.isRefreshing = isRefreshing;
        this.isLoadingMore = isLoadingMore;
    }

    @Override
    public final Object invoke() {
        int resolvedThreshold = ((Number) this.threshold.getValue()).intValue();
        M.n_2 lastItem = CollectionsKt.lastOrNull(this.listState.i().h());
        // An empty visible list counts as index 0.
        int lastVisibleIndex = lastItem != null ? lastItem.getIndex() : 0;

        // The result is false when the threshold is 0 or less, or while refreshing or loading.
        // With threshold 100 it turns true once the last visible index reaches 70. With threshold
        // 20 it is true even with nothing visible, since 0 >= -10.
        return resolvedThreshold > 0
                && !(Boolean) this.isRefreshing.getValue()
                && !(Boolean) this.isLoadingMore.getValue()
                && lastVisibleIndex >= resolvedThreshold - 30;
    }
}

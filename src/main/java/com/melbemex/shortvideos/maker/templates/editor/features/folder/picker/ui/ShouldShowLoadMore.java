/*
 * Decides whether the grid should ask for more items. The result is true only when the threshold
 * is positive, no refresh or load-more is running, and the last visible index is within 30 of the
 * threshold.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ShouldShowLoadMore implements Function0 {
    public final androidx.compose.foundation.lazy.grid.LazyGridState listState;
    public final androidx.compose.runtime.State threshold;
    public final androidx.compose.runtime.State isRefreshing;
    public final androidx.compose.runtime.State isLoadingMore;

    public ShouldShowLoadMore(androidx.compose.foundation.lazy.grid.LazyGridState gridState, androidx.compose.runtime.State threshold, androidx.compose.runtime.State isRefreshing,
            androidx.compose.runtime.State isLoadingMore) {
        this.listState = gridState;
        this.threshold = threshold;
        this.isRefreshing = isRefreshing;
        this.isLoadingMore = isLoadingMore;
    }

    @Override
    public final Object invoke() {
        int resolvedThreshold = ((Number) this.threshold.getValue()).intValue();
        androidx.compose.foundation.lazy.grid.LazyGridItemInfo lastItem = CollectionsKt.lastOrNull(this.listState.getLayoutInfo().getVisibleItemsInfo());
        // With no visible items the index counts as 0, so the result can be true only if the
        // threshold is 30 or less.
        int lastVisibleIndex = lastItem != null ? lastItem.getIndex() : 0;

        // Example: with a threshold of 100, the result becomes true once the last visible index
        // reaches 70, and at 69 it stays false. A threshold of 0 or below always gives false.
        return resolvedThreshold > 0
                && !(Boolean) this.isRefreshing.getValue()
                && !(Boolean) this.isLoadingMore.getValue()
                && lastVisibleIndex >= resolvedThreshold - 30;
    }
}

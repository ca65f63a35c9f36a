/*
 * Builds a two-element Integer list from a `LazyListState`.
 */
package ui.lazy.layout;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function2;

public class PairSizesLambda implements Function2 {

    // Saves the state as its first visible index and scroll offset.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored; only the second, which must be a `LazyListState`, is
        // read.
        final LazyListState lazyListState = (LazyListState) obj2;
        // Order is index then offset, e.g. `[4, 120]`; a reader of this list must expect that
        // order.
        return kotlin.collections.CollectionsKt.listOf(
                (Object[]) new Integer[]{
                        Integer.valueOf(lazyListState.getFirstVisibleItemIndex()),
                        Integer.valueOf(lazyListState.getFirstVisibleItemScrollOffset())});
    }
}

/*
 * Creates a fresh `LazyListState` on each call, passing the captured `size` as first visible item
 * index and 0 as scroll offset.
 */
package ui.lazy.layout;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function0;

public class PagerStateFactory implements Function0 {

    public final int size;

    public PagerStateFactory(int size) {
        super();
        this.size = size;
    }

    @Override
    public Object invoke() {
        return new LazyListState(size,
                0);
    }
}

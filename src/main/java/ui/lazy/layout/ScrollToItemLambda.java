/*
 * Given a `C0_2` provider, calls its `a` method for a run of consecutive indexes starting at the
 * captured index. The run length comes from `provider.b()`. It always returns `Unit`.
 */
package ui.lazy.layout;

import androidx.compose.foundation.lazy.layout.C0_2;

import app.snapshots.SnapshotHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ScrollToItemLambda implements Function1 {

    public final LazyListState pagerState;
    public final int index;

    public ScrollToItemLambda(
            LazyListState lazyListState,
            int i
    ) {
        super();
        pagerState = lazyListState;
        index = i;
    }

    @Override
    public Object invoke(Object obj) {
        final C0_2 provider = (C0_2) obj;

        // The current snapshot may be null; the observer is then null too, and both are passed to
        // `restoreNonObservable` as they are.
        SnapshotHandle snapshot = SnapshotHandle.Companion.current();
        Function1 previousObserver = snapshot != null ? snapshot.readObserver() : null;
        SnapshotHandle.Companion.restoreNonObservable(snapshot,
                SnapshotHandle.Companion.makeCurrentNonObservable(snapshot), previousObserver);

        // -1 means no preference; two items are prefetched then
        int b = provider.b();
        // Example: `b()` returning 3 with index 5 calls `a` for 5, 6 and 7. A result of 0, or any
        // negative other than -1, calls nothing.
        int itemCount = b == -1 ? 2 : b;
        for (int i = 0; i < itemCount; i++) {
            provider.a(index + i);
        }
        return Unit.INSTANCE;
    }
}

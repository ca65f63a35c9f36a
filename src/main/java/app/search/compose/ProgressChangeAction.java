/*
 * Takes a Float offset and launches a coroutine on the captured scope. The coroutine runs
 * RecentSearchNode.ScrollBackwardEffect with the captured LazyListState and that offset. invoke
 * returns Unit at once, without waiting for the scroll.
 */
package app.search.compose;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgressChangeAction implements Function1 {
    public final CoroutineScope scope;
    public final LazyListState progressState;

    public ProgressChangeAction(CoroutineScope coroutineScope, LazyListState state) {
        this.scope = coroutineScope;
        this.progressState = state;
    }

    @Override
    public final Object invoke(Object value) {
        float offset = ((Float) value).floatValue();
        LazyListState state = this.progressState;
        // The lambda ignores its scope argument and passes on only its continuation, so the effect
        // suspends inside the launched coroutine. For example, an argument of 12.5f becomes the
        // offset given to the effect.
        Function2 effect = (scope, continuation) -> RecentSearchNode.ScrollBackwardEffect(state, offset, (Continuation) continuation);
        // Run the effect in a new coroutine on the given scope.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, effect);
        return Unit.INSTANCE;
    }
}

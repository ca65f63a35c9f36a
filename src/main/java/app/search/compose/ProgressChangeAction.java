package app.search.compose;

import L.Q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes a float offset and starts a coroutine that applies it to the progress state, so the caller
 * is never suspended.
 */
public final class ProgressChangeAction implements Function1 {
    public final Re.I_2 scope;
    public final Q_2 progressState;

    public ProgressChangeAction(Re.I_2 coroutineScope, Q_2 state) {
        this.scope = coroutineScope;
        this.progressState = state;
    }

    @Override
    public final Object invoke(Object value) {
        // The value must be a Float; anything else fails on the cast.
        float offset = ((Float) value).floatValue();
        RecentSearchNode.ScrollBackwardEffect effect = new RecentSearchNode.ScrollBackwardEffect(this.progressState, offset, null);
        // Run the effect in a new coroutine on the given scope.
        Re.h_2.c(this.scope, null, null, effect, 3);
        return Unit.INSTANCE;
    }
}

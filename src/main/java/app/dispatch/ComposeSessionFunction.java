/*
 * Captures seven collaborators at construction and, on each apply, passes them along with the
 * single argument to the static t61.a, returning its result.
 */
package app.dispatch;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import yads.a81;
import yads.o61;
import yads.ou1;
import yads.qy1;
import yads.t61;
import yads.xo0;

public final class ComposeSessionFunction implements Function1 {
    public final ArrayList sessions;
    public final o61 config;
    public final t61 store;
    public final qy1 options;
    public final ou1 tracker;
    public final a81 state;
    public final xo0 scope;

    /**
     * Only references are stored, so later changes to the sessions list are visible to every later
     * invoke.
     */
    public ComposeSessionFunction(
            ArrayList sessions, o61 config,
            t61 store, qy1 options,
            ou1 tracker, a81 state,
            xo0 scope) {
        this.sessions = sessions;
        this.config = config;
        this.store = store;
        this.options = options;
        this.tracker = tracker;
        this.state = state;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object playerRunnable) {
        // The argument goes last and untyped, so t61.a decides what type it must be.
        return t61.a(sessions, config, store, options, tracker, state, scope, playerRunnable);
    }
}

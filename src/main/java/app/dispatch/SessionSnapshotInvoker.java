/*
 * Captures a t61 session, the session list, options, a store and a config, and on each call passes
 * them with one int to the static t61.a.
 */
package app.dispatch;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import yads.a81;
import yads.qy1;
import yads.t61;
import yads.xo0;

public final class SessionSnapshotInvoker implements Function1 {
    public final t61 session;
    public final ArrayList sessions;
    public final a81 options;
    public final xo0 store;
    public final qy1 config;

    public SessionSnapshotInvoker(
            ArrayList sessions, t61 session,
            a81 options, xo0 store,
            qy1 config) {
        this.session = session;
        this.sessions = sessions;
        this.options = options;
        this.store = store;
        this.config = config;
    }

    @Override
    public final Object invoke(Object p1) {
        // The cast to int unboxes an Integer, so a null argument throws NullPointerException and
        // any other type throws ClassCastException.
        return t61.a(session, sessions, options, store, config, (int) p1);
    }
}

/*
 * Captures an owner, a request and a callback so that a later run call passes all three to dp.a;
 * the jq5 argument is stored as its b60 supertype.
 */
package app.dispatch;

import yads.b60;
import yads.dp;
import yads.g8_2;
import yads.jq5;

public final class ScheduledRunner implements Runnable {
    public final dp owner;
    public final g8_2 request;
    public final b60 callback;

    public ScheduledRunner(dp dpVar, g8_2 requestValue, jq5 jq5Var) {
        this.owner = dpVar;
        this.request = requestValue;
        this.callback = jq5Var;
    }

    @Override // java.lang.Runnable
    public final void run() {
        dp.a(this.owner, this.request, this.callback);
    }
}

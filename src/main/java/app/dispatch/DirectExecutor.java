/*
 * Executor that hands every runnable straight to xf3.a.
 */
package app.dispatch;

import java.util.concurrent.Executor;

import yads.xf3;

public final class DirectExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        xf3.a(runnable);
    }
}

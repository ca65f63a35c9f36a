/*
 * Hands each Runnable to the executor in the TaskExecutor singleton's holder, creating that
 * singleton on first use.
 */
package executors;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        TaskExecutor.getInstance().holder.executor.execute(runnable);
    }
}

/*
 * Lazily creates one shared TaskExecutor through double-checked locking on a volatile field.
 */
package executors;

import base.TaskExecutorBase;

public final class TaskExecutor extends TaskExecutorBase {
    public static final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();
    public static volatile TaskExecutor instance;
    public final ExecutorHolder holder = new ExecutorHolder();

    public TaskExecutor() {
        super(0);
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                // The second null check under the lock stops two threads that both saw null from
                // each building an instance.
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }
}

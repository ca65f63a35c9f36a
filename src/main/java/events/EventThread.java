/*
 * Runs tasks one at a time on a single worker thread that is created lazily. The executor is built
 * on the first enqueue and torn down once the count of pending tasks falls back to zero.
 * runOnEventThread runs a task inline when already on that worker and otherwise queues it.
 * pendingTasks, executor and current are shared static state, changed only under the class lock in
 * enqueue and in each task's finally block.
 */
package events;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class EventThread extends Thread {
    /**
     * Worker made by threadFactory; runOnEventThread compares against it by identity, and it is
     * cleared together with the executor.
     */
    public static EventThread current;
    public static ExecutorService executor;
    public static final Logger logger = Logger.getLogger(EventThread.class.getName());
    public static int pendingTasks = 0;
    public static final ThreadFactory threadFactory = new ThreadFactory() {
        @Override // java.util.concurrent.ThreadFactory
        public Thread newThread(Runnable runnable) {
            EventThread.current = new EventThread(runnable);
            EventThread.current.setName("EventThread");
            // Daemon status is copied from whichever thread asks the factory for a new worker.
            EventThread.current.setDaemon(Thread.currentThread().isDaemon());
            return EventThread.current;
        }
    };

    public EventThread(Runnable runnable) {
        super(runnable);
    }

    public static void runOnEventThread(Runnable runnable) {
        if (Thread.currentThread() == current) {
            runnable.run();
        } else {
            enqueue(runnable);
        }
    }

    public static void enqueue(final Runnable runnable) {
        final ExecutorService executorService;
        synchronized (EventThread.class) {
            // The count goes up before the task is handed over, so a task finishing at the same
            // moment cannot drop the count to zero and shut down the executor this task is about
            // to use.
            pendingTasks++;
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor(threadFactory);
            }
            // Copied into a local so that execute runs outside the lock, on the same executor the
            // count was taken against.
            executorService = executor;
        }
        executorService.execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                try {
                    try {
                        runnable.run();
                    } catch (Throwable th) {
                        EventThread.logger.log(Level.SEVERE, "Task threw exception", th);
                        // Rethrown after logging so the worker still sees the failure; the finally
                        // below runs either way.
                        throw th;
                    }
                } finally {
                    // Shut the executor down once the last queued task has finished.
                    synchronized (EventThread.class) {
                        if (--EventThread.pendingTasks == 0) {
                            EventThread.executor.shutdown();
                            // Clearing executor and current makes the next enqueue build a fresh
                            // executor and thread; with two queued tasks the count goes 2, 1, 0,
                            // and only the second completion shuts down.
                            EventThread.executor = null;
                            EventThread.current = null;
                        }
                    }
                }
            }
        });
    }
}

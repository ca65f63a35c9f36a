/*
 * Holds the GreedyScheduler and TaskRunner for delayed work, plus a map of pending runs that
 * starts empty. The static block sets DEFAULT_FLAGS to 0 when the class loads.
 */
package app.scheduler;

import androidx.work.q_2;

import scheduling.TaskRunner;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        q_2.b("DelayedWorkTracker");
    }

    public final GreedyScheduler scheduler;
    public final TaskRunner runner;
    public final HashMap pendingRuns;

    public DelayedWorkTracker(GreedyScheduler scheduler, TaskRunner runner) {
        this.scheduler = scheduler;
        this.runner = runner;
        this.pendingRuns = new HashMap();
    }
}

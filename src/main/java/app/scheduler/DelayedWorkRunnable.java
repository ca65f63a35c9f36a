/*
 * Runnable that, when run, passes its stored WorkSpec to the tracker's scheduler.
 */
package app.scheduler;

import androidx.work.q_2;

import model.WorkSpec;

public final class DelayedWorkRunnable implements Runnable {
    public final DelayedWorkTracker tracker;
    public final WorkSpec work;

    public DelayedWorkRunnable(DelayedWorkTracker tracker, WorkSpec work) {
        this.tracker = tracker;
        this.work = work;
    }

    @Override
    public final void run() {
        q_2 logger = q_2.a();
        int flags = DelayedWorkTracker.DEFAULT_FLAGS;
        logger.getClass();
        // The work is scheduled through the tracker's scheduler field, so the tracker must hold a
        // non-null scheduler by the time this runs.
        this.tracker.scheduler.schedule(work);
    }
}

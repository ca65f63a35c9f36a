/*
 * Wraps a wp task in an ae2, holding it in one final field with no behavior of its own.
 */
package app.dispatch;

import yads.ae2;

public final class TaskHolder implements ae2 {
    public final yads.wp task;

    public TaskHolder(yads.wp task) {
        this.task = task;
    }
}

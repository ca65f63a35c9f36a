/*
 * Wraps a wp task in a zd2, holding it in one final field with no behavior of its own.
 */
package app.dispatch;

import yads.zd2;

public final class RetryTaskHolder implements zd2 {
    public final yads.wp task;

    public RetryTaskHolder(yads.wp task) {
        this.task = task;
    }
}

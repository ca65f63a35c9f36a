/*
 * Runnable that stores a sink, a long and an int, and on run passes the long and then the int to
 * the sink.
 */
package app.dispatch;

import yads.di5;

public final class DelayedRunnable implements Runnable {
    public final di5 sink;
    public final long timestamp;
    public final int code;

    public DelayedRunnable(int i, long j, di5 di5Var) {
        this.sink = di5Var;
        this.timestamp = j;
        this.code = i;
    }

    @Override
    public final void run() {
        long j = this.timestamp;
        int i = this.code;
        this.sink.a(j, i);
    }
}

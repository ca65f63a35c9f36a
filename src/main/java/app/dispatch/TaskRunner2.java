/*
 * Runnable that captures an sr source, g8_2 arguments and a yr5 callback, then on run hands all
 * three to sr.a. The callback is held through its j70 type.
 */
package app.dispatch;

import yads.g8_2;
import yads.j70;
import yads.sr;
import yads.yr5;

public final class TaskRunner2 implements Runnable {

    public final sr source;
    public final g8_2 first;
    public final j70 second;

    public TaskRunner2(sr executor, g8_2 args, yr5 callback) {
        this.source = executor;
        this.first = args;
        this.second = callback;
    }

    @Override
    public final void run() {
        g8_2 args = this.first;
        j70 callback = this.second;
        sr.a(this.source, args, callback);
    }
}

/*
 * Captures an owner and two ib5 values, so that a later call to a() runs dc5.a on them.
 */
package app.dispatch;

import yads.dc5;
import yads.ib5;
import yads.wc5;

public final class DownloadTaskRunner implements wc5 {
    public final dc5 owner;
    public final ib5 first;
    public final ib5 second;

    public DownloadTaskRunner(final dc5 owner, final ib5 first, final ib5 second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void a() {
        // Passes the three fields in the order the constructor received them.
        dc5.a(owner, first, second);
    }
}

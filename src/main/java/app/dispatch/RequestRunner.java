/*
 * Defers one call: run passes the stored host, request and callback to a static helper; the
 * callback arrives as uq5 and is kept as k60.
 */
package app.dispatch;

import yads.k60;
import yads.qn2;
import yads.uq5;
import yads.zb5;

public final class RequestRunner implements Runnable {
    public final qn2 host;

    public final zb5 request;
    public final k60 callback;

    public RequestRunner(qn2 host, zb5 request, uq5 callback) {
        this.host = host;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        qn2.a(host, request, callback);
    }
}

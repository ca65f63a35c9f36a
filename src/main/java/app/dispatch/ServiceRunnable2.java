/*
 * Holds a host, a payload and a callback so that run can later pass all three to the static qo2.a.
 */
package app.dispatch;

import yads.dr5;
import yads.n60;
import yads.qo2;
import yads.wl5;

public final class ServiceRunnable2 implements Runnable {
    public final qo2 host;
    public final wl5 payload;
    public final n60 callback;

    /**
     * The payload parameter is a dr5 stored in a wl5 field, so dr5 must be assignable to wl5.
     */
    public ServiceRunnable2(qo2 host, dr5 payload, n60 callback) {
        this.host = host;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void run() {
        qo2.a(this.host, this.payload, this.callback);
    }
}

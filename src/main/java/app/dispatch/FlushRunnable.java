/*
 * Calls the static il0.l() each time it runs and keeps no state of its own.
 */
package app.dispatch;

import yads.il0;

public final class FlushRunnable implements Runnable {

    @Override
    public final void run() {
        il0.l();
    }
}

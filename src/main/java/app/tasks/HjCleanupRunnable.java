/*
 * Calls the static hj.c() when run, and takes and returns nothing.
 */
package app.tasks;

import com.inmobi.media.hj;

public final class HjCleanupRunnable implements Runnable {

    @Override
    public void run() {
        hj.c();
    }
}

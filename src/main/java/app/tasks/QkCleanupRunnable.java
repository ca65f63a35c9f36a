/*
 * Calls the static qk.b() when run, with no arguments.
 */
package app.tasks;

import com.inmobi.media.qk;

public final class QkCleanupRunnable implements Runnable {

    @Override
    public void run() {
        qk.b();
    }
}

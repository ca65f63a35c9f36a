/*
 * Stateless Runnable whose run only calls the static X3_2.a().
 */
package app.tasks;

import com.inmobi.media.X3_2;

public final class ArchiveTask implements Runnable {
    @Override
    public final void run() {
        X3_2.a();
    }
}

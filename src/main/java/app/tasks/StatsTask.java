/*
 * Stateless Runnable whose run only calls the static Lm.d().
 */
package app.tasks;

import com.inmobi.media.Lm;

public final class StatsTask implements Runnable {
    @Override
    public final void run() {
        Lm.d();
    }
}

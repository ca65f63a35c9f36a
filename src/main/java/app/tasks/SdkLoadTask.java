/*
 * Stateless Runnable whose run only calls the static Y5_2.J().
 */
package app.tasks;

import com.inmobi.media.Y5_2;

public final class SdkLoadTask implements Runnable {
    @Override
    public final void run() {
        Y5_2.J();
    }
}

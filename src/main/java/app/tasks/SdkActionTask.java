/*
 * Stateless Runnable whose run only calls the static Y5_2.H().
 */
package app.tasks;

import com.inmobi.media.Y5_2;

public final class SdkActionTask implements Runnable {
    @Override
    public final void run() {
        Y5_2.H();
    }
}

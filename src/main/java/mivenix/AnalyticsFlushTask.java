/*
 * Wraps the static AnalyticsClient.a() call as a Runnable so it can be queued on an executor.
 */
package mivenix;

import com.vungle.ads.internal.AnalyticsClient;

public final class AnalyticsFlushTask implements Runnable {
    @Override
    public final void run() {
        AnalyticsClient.a();
    }
}

/*
 * Callable that, holding the controller's lock and then the store's lock, reads the current time
 * and user agent, passes the user agent to f2.h_2.b, and queues a CleanupRunnable with the
 * formatted date, the user agent and that result on the store's own executor.
 */
package app.heartbeat;

import java.util.Set;
import java.util.concurrent.Callable;

public final class CleanupHeartBeatsTask implements Callable {
    public final HeartBeatController controller;

    public CleanupHeartBeatsTask(HeartBeatController controller) {
        this.controller = controller;
    }

    public final Object call() {
        HeartBeatController heartBeatController = controller;
        synchronized (heartBeatController) {
            HeartBeatStore store = (HeartBeatStore) heartBeatController.storeProvider.get();
            long millis = System.currentTimeMillis();
            String userAgent = (heartBeatController.userAgentProvider.get().getUserAgent());

            // The locks are taken controller first and store second, the same order flushHeartBeat
            // and SerializeHeartBeatsTask use.
            synchronized (store) {
                String dateStr = HeartBeatStore.formatDate(millis);
                f2.f_2.a_2<Set<String>> userAgentKey = f2.h_2.b(userAgent);
                store.executor.execute(new CleanupRunnable(store, dateStr, userAgent, userAgentKey));
            }
        }
        return null;
    }
}

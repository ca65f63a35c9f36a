/*
 * Coordinates heartbeat work around a HeartBeatStore built from the context and string given at
 * construction. getHeartBeatInfo runs a SerializeHeartBeatsTask on the executor, flushHeartBeat
 * queues a DispatchFunction0 for the current date on the store's executor, and
 * cleanupOldHeartBeats runs a CleanupHeartBeatsTask. Each of these paths holds the controller's
 * monitor while it works with the store.
 */
package app.heartbeat;

import android.content.Context;

import app.dispatch.DispatchFunction0;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import i8.p_2;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartBeatController implements HeartBeatProvider, HeartBeatRegistrar {

    public final p_2 storeProvider;
    public final Set<HeartBeatDependency> dependencies;
    public final Executor executor;
    public final u8.b_2<C8.h_2> userAgentProvider;
    public final Context context;

    public HeartBeatController() {
        throw null;
    }

    public HeartBeatController(Context context, String str, Set<HeartBeatDependency> set, u8.b_2<C8.h_2> userAgentProvider, Executor executor) {
        // The store is built by this supplier from the context and str passed to the constructor.
        p_2 lazyStore = new p_2<>(() -> new HeartBeatStore(context, str));
        this.storeProvider = lazyStore;
        this.dependencies = set;
        this.executor = executor;
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }

    public final Task<String> getHeartBeatInfo() {

        boolean isPlayServicePresent = O1.k_2.a(context);
        if (!isPlayServicePresent) {
            // When the context check returns false, an already completed Task holding an empty
            // string is returned and nothing is serialized.
            return Tasks.forResult("");
        }
        return Tasks.call(executor, new SerializeHeartBeatsTask(this));
    }

    public final int flushHeartBeat() {
        synchronized (this) {
            long millis = System.currentTimeMillis();
            HeartBeatStore store = (HeartBeatStore) storeProvider.get();
            synchronized (store) {
                // Returns 1 without queuing anything when isFlushDue reports false for
                // HeartBeatStore.KEY at the current time; otherwise it queues a DispatchFunction0
                // with the formatted date and returns 3.
                if (!store.isFlushDue(HeartBeatStore.KEY, millis)) {
                    return 1;
                }
            }
            synchronized (store) {
                String dateStr = HeartBeatStore.formatDate(System.currentTimeMillis());
                store.executor.execute(new DispatchFunction0(store, dateStr));
            }
            return 3;
        }
    }

    public final void cleanupOldHeartBeats() {
        if (dependencies.size() <= 0) {
            Tasks.forResult(null);
            return;
        }
        boolean isPlayServicePresent = O1.k_2.a(context);
        if (!isPlayServicePresent) {
            Tasks.forResult(null);
            return;
        }
        Tasks.call(executor, new CleanupHeartBeatsTask(this));
    }

}

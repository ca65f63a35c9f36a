/*
 * Holds one untyped object used two ways: on task completion it is cast to ScheduledFuture and
 * cancelled, and a() passes it to fy3.a.
 */
package app.dispatch;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledFuture;

import yads.fy3;
import yads.jc1;

public final class CancellableTask implements jc1, OnCompleteListener {
    public final Object future;

    public CancellableTask(Object obj) {
        this.future = obj;
    }

    /**
     * cancel(false) does not interrupt a run already in progress; it only stops a future that has
     * not yet run.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        ((ScheduledFuture) this.future).cancel(false);
    }

    public final void a() {
        fy3.a((fy3) this.future);
    }
}

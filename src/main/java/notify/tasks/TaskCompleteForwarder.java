/*
 * Adapter that implements two listener interfaces and forwards each event, together with the
 * stored target, to a static method: onComplete passes the task to CrispNotificationClient.b, and
 * a passes its payload to v0_2.a.
 */
package notify.tasks;

import com.applovin.impl.v0_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import im.crisp.client.external.notification.CrispNotificationClient;

public final class TaskCompleteForwarder implements OnCompleteListener, v0_2.c_2 {
    /**
     * The target's type must match the interface that fires, a CrispNotificationClient.b_2 for
     * onComplete or a v0_2 for a, or the cast throws ClassCastException.
     */
    public final Object target;

    public TaskCompleteForwarder(Object obj) {
        this.target = obj;
    }

    @Override // com.applovin.impl.v0_2.c_2
    public void a(v0_2.b_2 payload) {
        v0_2.a((v0_2) this.target, payload);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        CrispNotificationClient.b((CrispNotificationClient.b_2) this.target, task);
    }
}

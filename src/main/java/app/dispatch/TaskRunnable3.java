/*
 * Runs one deferred action. Type 0 hands a ug0 argument to the target's d method. Any other type
 * fills a TaskCompletionSource with the result of FirebaseMessaging.a().
 */
package app.dispatch;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import yads.ug0;

public final class TaskRunnable3 implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public TaskRunnable3(int i, Object obj, Object argument) {
        this.type = i;
        this.target = obj;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Object arg = this.argument;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((yads.wl) obj).d((ug0) arg);
                return;
            default:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) obj;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) arg;
                com.google.firebase.messaging.M_2 sharedState = FirebaseMessaging.o;
                // Any exception from a() is set on the completion source instead of escaping run,
                // so whatever waits on its Task sees the failure rather than waiting for ever.
                try {
                    taskCompletionSource.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
        }
    }
}

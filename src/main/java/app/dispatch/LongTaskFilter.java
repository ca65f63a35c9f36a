/*
 * Serves two roles. As a task continuation, it converts a ResultInput and wraps the result in an
 * already-completed Task. As a z95 test, it passes a Long to dl1.d.
 */
package app.dispatch;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import results.ResultConverter;
import results.ResultInput;

import yads.dl1;
import yads.z95;

public final class LongTaskFilter implements z95, SuccessContinuation {
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        return Tasks.forResult(ResultConverter.convert((ResultInput) obj));
    }

    @Override // yads.z95
    public final boolean a(Object obj) {
        return dl1.d(((Long) obj).longValue());
    }
}

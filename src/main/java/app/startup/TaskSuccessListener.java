/*
 * Adapts a Play services task success callback to an UpdateFlowFunction: onSuccess hands the
 * task's result object, unchanged, to the wrapped function.
 */
package app.startup;

import app.dispatch.UpdateFlowFunction;

import com.google.android.gms.tasks.OnSuccessListener;

public final class TaskSuccessListener implements OnSuccessListener {
    public final UpdateFlowFunction callback;

    public TaskSuccessListener(UpdateFlowFunction updateFlowFunction) {
        this.callback = updateFlowFunction;
    }

    @Override
    public final void onSuccess(Object obj) {
        UpdateFlowFunction function = this.callback;
        function.invoke(obj);
    }
}

package app.startup;

import app.dispatch.UpdateFlowFunction;

import com.google.android.gms.tasks.OnSuccessListener;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity;

public final class TaskSuccessListener implements OnSuccessListener {
    public final UpdateFlowFunction callback;

    public TaskSuccessListener(UpdateFlowFunction updateFlowFunction) {
        this.callback = updateFlowFunction;
    }

    @Override
    public final void onSuccess(Object obj) {
        UpdateFlowFunction function = this.callback;
        int step = StarterActivity.INITIAL_STEP;
        // The task result is passed on unchanged, so the callback must accept whatever the task
        // yields, including null.
        function.invoke(obj);
    }
}

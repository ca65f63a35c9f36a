package app.dispatch;

import com.google.android.gms.tasks.OnSuccessListener;

import app.startup.UpdateAvailabilityHandler;

/**
 * Hands the fetched update info to an UpdateAvailabilityHandler. (The shrinker had merged a
 * collections helper and two ad SDKs' callbacks into this class; they are not kept.)
 */
public final class ResultCallback implements OnSuccessListener {
    public final Object source;

    public ResultCallback(Object source) {
        this.source = source;
    }

    @Override
    public final void onSuccess(Object result) {
        UpdateAvailabilityHandler updateContext = (UpdateAvailabilityHandler) source;
        updateContext.invoke((com.google.android.play.core.appupdate.AppUpdateInfo) result);
    }
}

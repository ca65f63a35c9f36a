/*
 * Handles the result of an app-update availability check. From the AppUpdateInfo it is given, it
 * decides whether to launch the update flow from the captured StarterActivity through the captured
 * AppUpdateManager. It reports the outcome as a Boolean to the captured UpdateCheckCallback when
 * no update is started, when the flow starts, and when starting it fails with SendIntentException.
 */
package app.dispatch;

import android.content.IntentSender;

import app.startup.UpdateCheckCallback;
import app.remotes.Remotes;

import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

/** One-argument function; {@code kind} selects what it does with the captured values. */
public final class UpdateFlowFunction implements Function1 {
    public final int kind;
    public final Object source;
    public final Object context;
    public final Object callback;

    public UpdateFlowFunction(int kind, Object source, Object context, Object callback) {
        this.kind = kind;
        this.source = source;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        int switchingField = this.kind;
Object cb = this.callback;
Object activity = this.context;
Object flow = this.source;
// Only a default branch exists, so every kind value runs the update logic.
switch (switchingField) {
    // (Kind 0 was an ad SDK's body that the shrinker had merged here; it is not kept.)
    default:
        AppUpdateManager updateManager = (AppUpdateManager) flow;
        StarterActivity starterActivity = (StarterActivity) activity;
        UpdateCheckCallback onComplete = (UpdateCheckCallback) cb;
        AppUpdateInfo result = (AppUpdateInfo) obj;
        int availability = result.updateAvailability();
        // 2 is the Play Core UpdateAvailability value for an available update.
        boolean availabilityMatch = availability == 2;
        // The remote flexible-update flag picks the type: true gives 0 (flexible) and false gives
        // 1 (immediate), matching the AppUpdateType constants.
        int updateType = !Remotes.INSTANCE.getFlexibleUpdate() ? 1 : 0;

        // Starts the update flow only when an update is available for the chosen type.
        if (!availabilityMatch || !result.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(updateType))) {
            onComplete.invoke(Boolean.FALSE);
            return Unit.INSTANCE;
        }

        try {
            updateManager.startUpdateFlowForResult(result, updateType, starterActivity, starterActivity.UPDATE_REQUEST_CODE);
            // The callback gets true only for an immediate update; a flexible flow that started
            // still reports false.
            onComplete.invoke(updateType == 1);
        } catch (IntentSender.SendIntentException e) {
            // A failed launch is reported and the callback still receives false, so the caller is
            // told the outcome in this case too.
            AmplitudaErrorHandler.reportError("Update flow failed: ", e.getMessage(), "App_UPDATE");
            onComplete.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
}
    }
}

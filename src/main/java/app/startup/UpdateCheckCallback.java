/*
 * Handles the update check's boolean for the starter activity. It logs the result and, only when
 * the result is false, clears templates if updated and then starts the flow. A true result only
 * logs, leaving the activity waiting.
 */
package app.startup;

import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity;

import app.util.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class UpdateCheckCallback implements Function1 {
    public final /* synthetic */ StarterActivity activity;

    public /* synthetic */ UpdateCheckCallback(StarterActivity starterActivity) {
        this.activity = starterActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        DebugLog.write("Task_LOG", "App update check result: shouldWait=" + zBooleanValue);
        if (!zBooleanValue) {
            StarterActivity starterActivity = this.activity;
            // Clearing runs before startFlowOrDefault, so the flow starts only after it returns.
            starterActivity.clearTemplatesIfUpdated();
            starterActivity.startFlowOrDefault();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Function0 that relaunches the app from its launcher intent in a new task, closes the current
 * activities and then ends the process; if any step throws, it only finishes the crash activity.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Intent;

import com.melbemex.shortvideos.maker.templates.editor.helpers.crash.handler.CrashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.ActivityUtils;

public final class CrashRestartAction implements Function0 {
    public final int caseIndex;
    public final Object target;

    public CrashRestartAction(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The only branch is default, so every caseIndex runs the same restart code.
        switch (caseIndex) {
            default: {
                CrashActivity activity = (CrashActivity) target;
                // Restart the app from its launcher activity in a fresh task.
                try {
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // activity, and then the flags below are skipped.
                    Intent launchIntentForPackage = activity.getPackageManager()
                            .getLaunchIntentForPackage(activity.getPackageName());
                    if (launchIntentForPackage != null) {
                        // CLEAR_TASK together with NEW_TASK makes the launched activity the root
                        // of a new task, and the old back stack is discarded.
                        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // finishAffinity closes the host activity and the activities below it in the
                    // same task that share its affinity.
                    Activity hostActivity = ActivityUtils.findActivity(activity);
                    if (hostActivity != null) {
                        hostActivity.finishAffinity();
                    }
                    activity.startActivity(launchIntentForPackage);
                    // Exiting right after the start request ends the current process, so the
                    // crashed state is not carried into the relaunched app.
                    Runtime.getRuntime().exit(0);
                } catch (Exception e) {
                    // Any exception in the steps above lands here; the process is then not exited
                    // and only the crash activity closes.
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Thin wrappers over the ApplicationExitInfo APIs added in API 30. Pid 0 and max count 0 ask for
 * every recorded exit of the package. getExitReason reads the reason and returns nothing.
 */
package app.dispatch;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;

import java.util.List;

public final class ExitReasonUtils {
    public static List getHistoricalExitReasons(ActivityManager activityManager, String str) {
        return activityManager.getHistoricalProcessExitReasons(str, 0, 0);
    }

    public static void getExitReason(ApplicationExitInfo applicationExitInfo) {
        applicationExitInfo.getReason();
    }
}

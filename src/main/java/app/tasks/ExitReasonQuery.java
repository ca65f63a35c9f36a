/*
 * Fetches the recent process exit records that Android keeps for one package.
 */
package app.tasks;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;

import java.util.List;

public final class ExitReasonQuery {
  public static List<ApplicationExitInfo> getExitReasons(ActivityManager manager, String packageName) {
    // Pid 0 matches all of the package's processes, and 10 caps the record count.
    return manager.getHistoricalProcessExitReasons(packageName, 0, 10);
  }
}

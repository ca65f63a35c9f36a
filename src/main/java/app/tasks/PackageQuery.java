/*
 * Checks a package through PackageManager; the result is dropped, so only the
 * NameNotFoundException for an unknown package reaches the caller.
 */
package app.tasks;

import android.content.pm.PackageManager;

public final class PackageQuery {
  public static void queryPackageInfo(
      PackageManager manager, String packageName, PackageManager.PackageInfoFlags flags)
      throws PackageManager.NameNotFoundException {
    manager.getPackageInfo(packageName, flags);
  }
}

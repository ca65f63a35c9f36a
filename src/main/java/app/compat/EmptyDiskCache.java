/*
 * Combines a runtime-permission check with an app-op check, and supplies a FileCache that stores
 * nothing. checkOpPermission returns -1 when the permission is denied, -2 when it is granted but
 * its op is not allowed, and 0 otherwise. get always returns null and put ignores its writer, so
 * every lookup misses.
 */
package app.compat;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Process;

import app.options.Key;

import cache.FileCache;

import com.bumptech.glide.load.engine.f_2;

import java.io.File;
import java.util.Objects;

public final class EmptyDiskCache implements FileCache {
    public static int checkOpPermission(Context context, String str) {
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(str, myPid, myUid) == -1) {
            return -1;
        }
        String permissionToOp = AppOpsManager.permissionToOp(str);
        // A permission with no matching app op is settled by the grant alone.
        if (permissionToOp == null) {
            return 0;
        }
        // Falls back to the first package sharing this uid. With no such package the op cannot be
        // attributed, so the result counts as denied.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid != null && packagesForUid.length > 0) {
                packageName = packagesForUid[0];
            } else {
                return -1;
            }
        }
        int myUid2 = Process.myUid();
        String packageName2 = context.getPackageName();
        int opMode;
        if (myUid2 == myUid && Objects.equals(packageName2, packageName)) {
            // Checking our own package: both the calling uid and our op package must be allowed
            AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
            int callingUid = Binder.getCallingUid();
            opMode = appOpsManager == null ? 1 : appOpsManager.checkOpNoThrow(permissionToOp, callingUid, packageName);
            // Mode 0 is AppOpsManager.MODE_ALLOWED, and the second check against this app's op
            // package runs only when the calling uid passes. A missing AppOpsManager gives mode 1
            // (MODE_IGNORED), which ends as -2.
            if (opMode == 0) {
                opMode = appOpsManager != null ? appOpsManager.checkOpNoThrow(permissionToOp, myUid, context.getOpPackageName()) : 1;
            }
        } else {
            // A package other than our own is checked through noteProxyOpNoThrow, which also
            // records a proxied use of the op.
            opMode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, packageName);
        }
        // Any mode other than allowed, including errored or default, maps to -2.
        if (opMode != 0) {
            return -2;
        }
        return 0;
    }

    @Override // cache.FileCache
    public File get(Key key) {
        return null;
    }

    @Override // cache.FileCache
    public void put(Key key, f_2 writer) {
    }
}
